package com.ss.android.ugc.aweme.shortvideo;

import bolts.TaskCompletionSource;

import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.tools.extract.ExtractTaskBase;
import com.ss.android.ugc.aweme.tools.extract.FrameExtractContract;

/**
 * Once an extractor has taken its frames, an edit session or a photo movie keeps the extractor's
 * frames model (what the upload then reads), and the waiting task ends.
 */
final class ExtractResultListener implements FrameExtractContract.ResultListener {
    private final Object data;
    private final ExtractTaskBase extractor;
    private final TaskCompletionSource source;

    ExtractResultListener(Object data, ExtractTaskBase extractor, TaskCompletionSource source) {
        this.data = data;
        this.extractor = extractor;
        this.source = source;
    }

    @Override
    public void onResult(boolean completed) {
        if (data instanceof EditSession) {
            ((EditSession) data).extractFramesModel = extractor.getFramesModel();
        } else if (data instanceof PhotoMovieContext) {
            ((PhotoMovieContext) data).extractFramesModel = extractor.getFramesModel();
        }
        source.trySetResult(null);
    }
}
