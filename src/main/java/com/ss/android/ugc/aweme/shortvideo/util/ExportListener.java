package com.ss.android.ugc.aweme.shortvideo.util;

/** Hears how an export goes: progress in whole percent, then its end code (0: done). */
public interface ExportListener {
    void onProgress(int progress);

    void onFinish(int code);
}
