/*
 * Runnable that reports a SynthesizeController's audio progress. It reads the controller's audio
 * progress source, maps it through the controller's progress calculator, and passes the result to
 * the listener with false as the second argument.
 */
package com.ss.android.ugc.aweme.shortvideo.synthesis;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AudioProgressRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final SynthesizeController owner;

    AudioProgressRunnable(SynthesizeController synthesizeController) {
        this.owner = synthesizeController;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 178319).isSupported) {
            SynthesizeController controller = this.owner;
            if (!PatchProxy.proxy(new Object[0], controller, SynthesizeController.redirect, false, 178339).isSupported) {
                // Passes 1 as the first argument; the video and sticker runnables pass 0 and 4
                // with their own sources.
                int progress = controller.progressCalculator.computeProgress(1, controller.audioProgress.getProgress());
                // The listener may be null, in which case the computed value is dropped.
                if (controller.listener != null) {
                    controller.listener.onProgressUpdate(progress, false);
                }
            }
        }
    }
}
