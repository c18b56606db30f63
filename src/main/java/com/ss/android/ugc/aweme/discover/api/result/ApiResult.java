package com.ss.android.ugc.aweme.discover.api.result;

/**
 * The outcome of one API request as a live-data value: whether it succeeded, its answer when it
 * did and the error when it did not.
 */
public class ApiResult<T> {
    public final boolean success;
    public final T data;
    public final Throwable error;

    private ApiResult(boolean success, T data, Throwable error) {
        this.success = success;
        this.data = data;
        this.error = error;
    }

    public static <T> ApiResult<T> success(T data) {
        return new ApiResult<>(true, data, null);
    }

    public static <T> ApiResult<T> failure(Throwable error) {
        return new ApiResult<>(false, null, error);
    }
}
