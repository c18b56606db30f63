package com.ss.android.ugc.aweme.shortvideo.recordcallback;

import com.ss.android.ugc.aweme.tools.RecordConfig;

/**
 * Told what a recording left behind: the concatenated file once the segments are joined, and each
 * segment's files with the recording's config (on the main thread, through RecordCallbacks).
 */
public interface RecordListener {
    void onConcatEnd(String newPath, String origin, String media, int genResult);

    default void onResult(String mediaPath, String audioPath, RecordConfig recordConfig, int cameraId) {
    }
}
