/*
 * Unlike the boundary and position runnables, this one makes a single redirect check and then
 * delegates all of its work to the request object.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Posted task that hands control back to VideoEditView.ResetUpdateRequest.runPostedTask.
 */
public final class ResetUpdateRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoEditView.ResetUpdateRequest editViewCallback;

    ResetUpdateRunnable(VideoEditView.ResetUpdateRequest editViewCallback) {
        this.editViewCallback = editViewCallback;
    }

    @Override
    public final void run() {
        // If this redirect reports isSupported, runPostedTask is not reached and the request's
        // work is skipped for this run.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 173820).isSupported) {
            return;
        }
        this.editViewCallback.runPostedTask();
    }
}
