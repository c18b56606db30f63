/*
 * Runnable that reports a SynthesizeController's sticker progress. It reads the controller's
 * sticker progress source, maps it through the controller's progress calculator, and passes the
 * result to the listener with false as the second argument.
 */
package com.ss.android.ugc.aweme.shortvideo.synthesis;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StickerProgressRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final SynthesizeController owner;

    StickerProgressRunnable(SynthesizeController synthesizeController) {
        this.owner = synthesizeController;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 178320).isSupported) {
            SynthesizeController controller = this.owner;
            if (!PatchProxy.proxy(new Object[0], controller, SynthesizeController.redirect, false, 178352).isSupported) {
                // Passes 4 as the first argument; the video and audio runnables pass 0 and 1 with
                // their own sources.
                int progress = controller.progressCalculator.computeProgress(4, controller.stickerProgress.getProgress());
                // The listener may be null, in which case the computed value is dropped.
                if (controller.listener != null) {
                    controller.listener.onProgressUpdate(progress, false);
                }
            }
        }
    }
}
