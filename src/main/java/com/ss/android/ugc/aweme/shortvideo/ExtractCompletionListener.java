package com.ss.android.ugc.aweme.shortvideo;

import bolts.TaskCompletionSource;

import com.ss.android.ugc.aweme.tools.extract.FrameExtractContract;

/** Ends the waiting task once the frames of an edit are taken, done or not. */
final class ExtractCompletionListener implements FrameExtractContract.ResultListener {
    private final TaskCompletionSource source;

    ExtractCompletionListener(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public void onResult(boolean completed) {
        source.trySetResult(null);
    }
}
