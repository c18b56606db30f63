package com.ss.android.ugc.aweme.shortvideo.cut.videoedit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Posted task that ends in the outer view's onPostedUpdate.
 */
public final class PositionUpdateRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoEditView.PositionUpdateRequest arg$1;

    PositionUpdateRunnable(VideoEditView.PositionUpdateRequest editViewCallback) {
        this.arg$1 = editViewCallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 173814).isSupported) {
            return;
        }
        VideoEditView.PositionUpdateRequest editViewCallback = this.arg$1;
        // Either patch hook, this runnable's or the callback's, can skip the update.
        if (!PatchProxy.proxy(new Object[0], editViewCallback, VideoEditView.PositionUpdateRequest.patchRedirect, false, 173816).isSupported) {
            editViewCallback.this$0.onPostedUpdate();
        }
    }
}
