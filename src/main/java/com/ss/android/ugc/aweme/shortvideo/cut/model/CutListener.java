package com.ss.android.ugc.aweme.shortvideo.cut.model;

/** Told how a cut of a video goes: progress, cancel, failure, or success with its result. */
public interface CutListener {
    void onProgress(int progress);

    void onCancel();

    void onFailed(String message);

    void onSucceed(int id, String origin, int width, int height, CutResult result);
}
