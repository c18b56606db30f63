package com.ss.android.ugc.aweme.mvp.model;

/**
 * The outcome of a load that a view observes: its state and, on success, the data or, on error,
 * what went wrong.
 */
public class MvpResult<T> {
    public enum ResultState {
        LOADING, SUCCESS, ERROR
    }

    public ResultState state;
    public T data;
    public Throwable throwable;

    public MvpResult() {
    }

    public static <T> MvpResult<T> of(ResultState state, T data) {
        MvpResult<T> result = new MvpResult<>();
        result.state = state;
        result.data = data;
        return result;
    }

    public static <T> MvpResult<T> of(ResultState state, Throwable throwable) {
        MvpResult<T> result = new MvpResult<>();
        result.state = state;
        result.throwable = throwable;
        return result;
    }

    /** An error result; the throwable may be null when the failure carries none. */
    public static <T> MvpResult<T> ofError(ResultState state, Throwable throwable) {
        return of(state, throwable);
    }

    public static <T> MvpResult<T> create(ResultState state, T data) {
        return of(state, data);
    }

    public static <T> MvpResult<T> create(ResultState state, Throwable throwable) {
        return of(state, throwable);
    }
}
