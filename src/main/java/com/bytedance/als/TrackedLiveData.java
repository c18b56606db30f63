package com.bytedance.als;

/**
 * Calls Tracker.track() before every setValue, then delegates unchanged.
 */
public class TrackedLiveData<T> extends SafeLiveData<T> {

    @Override
    public void setValue(T value) {
        Tracker.track();
        super.setValue(value);
    }
}
