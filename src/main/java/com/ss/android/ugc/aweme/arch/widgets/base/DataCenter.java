package com.ss.android.ugc.aweme.arch.widgets.base;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The values that a page's widgets share, each under its key, kept for as long as the page's
 * view models are.
 */
public class DataCenter extends ViewModel {
    private final Map<String, MutableLiveData<Object>> values = new HashMap<>();
    private LifecycleOwner lifecycleOwner;

    public static DataCenter create(ViewModelProvider provider, LifecycleOwner owner) {
        DataCenter dataCenter = provider.get(DataCenter.class);
        dataCenter.lifecycleOwner = owner;
        return dataCenter;
    }

    /** Stores the value under the key (posted to the main thread from other threads). */
    public DataCenter put(String key, Object value) {
        MutableLiveData<Object> data;
        synchronized (values) {
            data = values.get(key);
            if (data == null) {
                data = new MutableLiveData<>();
                values.put(key, data);
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
        return this;
    }
}
