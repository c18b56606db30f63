/*
 * Runnable that stops a Synthesizer: it releases the synthesizer and then shuts down its executor.
 */
package com.ss.android.ugc.aweme.shortvideo.synthesis;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SynthesizerStopRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final Synthesizer owner;

    SynthesizerStopRunnable(Synthesizer synthesizer) {
        this.owner = synthesizer;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 178394).isSupported) {
            Synthesizer synthesizer = this.owner;
            if (!PatchProxy.proxy(new Object[0], synthesizer, Synthesizer.redirect, false, 178446).isSupported) {
                // release is called directly, before the executor is shut down, and a patch on the
                // Synthesizer method skips both steps together.
                synthesizer.release();
                synthesizer.executor.shutdown();
            }
        }
    }
}
