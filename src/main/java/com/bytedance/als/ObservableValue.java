/*
 * Thin wrapper over a MutableLiveData that holds a value from construction and forwards reads,
 * writes and observer registration to it.
 */
package com.bytedance.als;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class ObservableValue<T> {
    private MutableLiveData<T> liveData;

    public ObservableValue(T value) {
        this.liveData = new MutableLiveData<>();
        // LiveData.setValue must run on the main thread, so the constructor must run there too.
        this.liveData.setValue(value);
    }

    public final T getValue() {
        return liveData.getValue();
    }

    public final void observe(LifecycleOwner owner, Observer<T> observer) {
        liveData.observe(owner, observer);
    }

    public final void removeObserver(Observer<T> observer) {
        liveData.removeObserver(observer);
    }

    public void postValue(T value) {
        // Unlike setValue, this can be called from any thread; delivery happens later on the main
        // thread.
        liveData.postValue(value);
    }

    protected void setValue(T value) {
        liveData.setValue(value);
    }

    public final void observeWrapped(LifecycleOwner owner, final Observer<T> observer) {
        // The observer is registered inside an ObserverWrapper, not directly.
        liveData.observe(owner, new ObserverWrapper<>(observer));
    }
}
