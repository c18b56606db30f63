/*
 * Runnable that holds a value and, when run, hands it to the owning SynthesizeController's
 * handleFinish, so that call can be submitted as a task.
 */
package com.ss.android.ugc.aweme.shortvideo.synthesis;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SynthesisFinishRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final SynthesizeController owner;
    private final Object value;

    SynthesisFinishRunnable(SynthesizeController synthesizeController, Object value) {
        this.owner = synthesizeController;
        this.value = value;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 178317).isSupported) {
            // No separate patch check on the controller method here; value is passed just as the
            // constructor received it.
            this.owner.handleFinish(this.value);
        }
    }
}
