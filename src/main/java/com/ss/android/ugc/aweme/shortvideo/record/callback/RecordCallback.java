package com.ss.android.ugc.aweme.shortvideo.record.callback;

/**
 * Told of a record event.
 */
public interface RecordCallback {
    void onRecordEvent();
}
