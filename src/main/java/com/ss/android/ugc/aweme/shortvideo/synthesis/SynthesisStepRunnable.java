/*
 * Runnable that holds a value and an index and, when run, passes both to the owning
 * SynthesizeController's handleStep.
 */
package com.ss.android.ugc.aweme.shortvideo.synthesis;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SynthesisStepRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final SynthesizeController owner;
    private final Object value;
    private final int index;

    SynthesisStepRunnable(SynthesizeController synthesizeController, Object value, int index) {
        this.owner = synthesizeController;
        this.value = value;
        this.index = index;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 178316).isSupported) {
            // Both arguments are fixed at construction, so each task reports the index it was
            // created with, even if the controller has moved on.
            this.owner.handleStep(this.value, this.index);
        }
    }
}
