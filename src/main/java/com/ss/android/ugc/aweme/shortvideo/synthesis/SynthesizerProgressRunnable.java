/*
 * Runnable that turns a ProgressSource's current progress into a Synthesizer progress update. It
 * maps that progress through the synthesizer's calculator with 0 as the first argument and passes
 * the result to the listener with false as the second argument.
 */
package com.ss.android.ugc.aweme.shortvideo.synthesis;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.ProgressSource;

public final class SynthesizerProgressRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final Synthesizer owner;
    private final ProgressSource result;

    SynthesizerProgressRunnable(Synthesizer synthesizer, ProgressSource progressSource) {
        this.owner = synthesizer;
        this.result = progressSource;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 178393).isSupported) {
            Synthesizer synthesizer = this.owner;
            ProgressSource progressSource = this.result;
            // The listener is checked before any computing, so with no listener the calculator is
            // never called.
            if (!PatchProxy.proxy(new Object[]{progressSource}, synthesizer, Synthesizer.redirect, false, 178449).isSupported && synthesizer.listener != null) {
                // getProgress is read when the task runs, not when it is built, so it gives the
                // source's value at that moment.
                int progress = synthesizer.progressCalculator.computeProgress(0, progressSource.getProgress());
                synthesizer.listener.onProgressUpdate(progress, false);
            }
        }
    }
}
