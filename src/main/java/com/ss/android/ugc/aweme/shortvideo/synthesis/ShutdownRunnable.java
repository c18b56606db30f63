/*
 * Runnable that tears down a SynthesizeController: it releases the controller and then shuts down
 * the controller's executor.
 */
package com.ss.android.ugc.aweme.shortvideo.synthesis;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShutdownRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final SynthesizeController owner;

    ShutdownRunnable(SynthesizeController synthesizeController) {
        this.owner = synthesizeController;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 178321).isSupported) {
            SynthesizeController controller = this.owner;
            if (!PatchProxy.proxy(new Object[0], controller, SynthesizeController.redirect, false, 178338).isSupported) {
                // release is called directly, before the executor is shut down, and a patch on the
                // controller method skips both steps together.
                controller.release();
                controller.executor.shutdown();
            }
        }
    }
}
