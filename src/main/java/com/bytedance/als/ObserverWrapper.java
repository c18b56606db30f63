package com.bytedance.als;

/**
 * A fresh LiveData observer around an als Observer, so the same Observer can be registered again
 * (under another owner) without LiveData refusing it.
 */
public class ObserverWrapper<T> implements androidx.lifecycle.Observer<T> {
    private final Observer<T> observer;

    public ObserverWrapper(Observer<T> observer) {
        this.observer = observer;
    }

    @Override
    public void onChanged(T value) {
        observer.onChanged(value);
    }
}
