package com.ss.android.ugc.aweme.shortvideo;

import android.content.Context;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;

/**
 * Uploads the frames extracted from a shoot (an edit's extractFramesModel) once its draft is saved,
 * and cleans their folder up afterwards (ExtractFramesCleanup: nothing starts it yet).
 */
public class OriginFramesUploader {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Takes the frames of the edit or photo movie (FramesUploadContinuation), then saves the draft
     * with them and queues them for upload (UploadFramesAndNotify). authType 1 is a normal shoot, any
     * other a story. The publish's draft handler calls it once the draft is saved (syncDraft).
     */
    @SuppressWarnings("unchecked")
    public Task<Object> uploadFrames(Draft draft, Object data, String videoPath, String coverPath, Context context, int authType) {
        return Task.forResult(null)
                .continueWithTask((Continuation) new FramesUploadContinuation(this, data))
                .continueWith(new UploadFramesAndNotify(this, draft, data, videoPath, coverPath, context, authType));
    }

    /** Puts the edit or photo movie, with the frames taken from it, into the draft and stores the draft (a guess). */
    void updateDraft(Draft draft, Object data) {
        if (data instanceof EditSession) {
            draft.mediaInfo = (EditSession) data;
        } else if (data instanceof PhotoMovieContext) {
            draft.photoMovieContext = (PhotoMovieContext) data;
        }
        AppServices.getInstance().getDraftService().modifyDraft(draft);
    }
}
