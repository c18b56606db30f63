/*
 * Wraps a VideoEditView.PositionUpdateRequest as a Runnable. Running it calls onPostedUpdate on
 * the view held by that request, unless a redirect check handles the call first.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PositionUpdateRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoEditView.PositionUpdateRequest editViewCallback;

    PositionUpdateRunnable(VideoEditView.PositionUpdateRequest editViewCallback) {
        this.editViewCallback = editViewCallback;
    }

    @Override
    public final void run() {
        // The checks run in order: first this object's own redirect, then one keyed to the request
        // class. If either reports isSupported, onPostedUpdate is skipped for this run.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 173814).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], editViewCallback, VideoEditView.PositionUpdateRequest.patchRedirect, false, 173816).isSupported) {
            editViewCallback.view.onPostedUpdate();
        }
    }
}
