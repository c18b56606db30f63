/*
 * Runnable that reports a SynthesizeController's video progress. It maps the controller's video
 * progress source through its progress calculator with 0 as the first argument and passes the
 * result to the listener.
 */
package com.ss.android.ugc.aweme.shortvideo.synthesis;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoProgressRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final SynthesizeController owner;

    VideoProgressRunnable(SynthesizeController synthesizeController) {
        this.owner = synthesizeController;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 178318).isSupported) {
            SynthesizeController controller = this.owner;
            // Here the null check on the listener comes before computeProgress, unlike the audio
            // and sticker runnables, which compute first.
            if (!PatchProxy.proxy(new Object[0], controller, SynthesizeController.redirect, false, 178340).isSupported && controller.listener != null) {
                int progress = controller.progressCalculator.computeProgress(0, controller.videoProgress.getProgress());
                // false is passed as the second argument, as in every other progress runnable.
                controller.listener.onProgressUpdate(progress, false);
            }
        }
    }
}
