package com.ss.android.ugc.aweme.shortvideo.util.watermark;

/** What an export (the video with its watermark) reports while it runs and when it ends. */
public interface ExportCallback {
    /** Progress as a fraction, 0 to 1. */
    void onProgress(float progress);

    void onSuccess();

    void onError(int errorCode, String errorMsg, int extra);
}
