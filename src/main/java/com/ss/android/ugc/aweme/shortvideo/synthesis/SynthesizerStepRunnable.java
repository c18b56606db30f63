/*
 * Runnable that holds a value and an index and, when run, forwards both to a Synthesizer's
 * handleStep. It first makes two patch checks, one for this runnable and one for the Synthesizer's
 * method, and either being patched skips handleStep.
 */
package com.ss.android.ugc.aweme.shortvideo.synthesis;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SynthesizerStepRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final Synthesizer owner;
    private final Object value;
    private final int index;

    SynthesizerStepRunnable(Synthesizer synthesizer, Object value, int index) {
        this.owner = synthesizer;
        this.value = value;
        this.index = index;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 178390).isSupported) {
            Synthesizer synthesizer = this.owner;
            Object value = this.value;
            int index = this.index;
            // The index is boxed for the patch check's argument array but passed as a plain int to
            // handleStep.
            if (!PatchProxy.proxy(new Object[]{value, Integer.valueOf(index)}, synthesizer, Synthesizer.redirect, false, 178445).isSupported) {
                synthesizer.handleStep(value, index);
            }
        }
    }
}
