package com.bytedance.als;

/**
 * Receives the values of an ObservableValue or SafeLiveData. It is a LiveData observer, so the
 * holders hand it straight to their live data.
 */
public interface Observer<T> extends androidx.lifecycle.Observer<T> {
}
