/*
 * Runnable that, when run, delivers a failure value to a Synthesizer's handleFail. It makes two
 * patch checks first, one for this runnable and one for the Synthesizer's method, and either being
 * patched skips handleFail.
 */
package com.ss.android.ugc.aweme.shortvideo.synthesis;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SynthesizerFailRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final Synthesizer owner;
    private final Object value;

    SynthesizerFailRunnable(Synthesizer synthesizer, Object value) {
        this.owner = synthesizer;
        this.value = value;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 178392).isSupported) {
            Synthesizer synthesizer = this.owner;
            // Copied to locals so the same values go to both the patch check and handleFail.
            Object value = this.value;
            if (!PatchProxy.proxy(new Object[]{value}, synthesizer, Synthesizer.redirect, false, 178425).isSupported) {
                synthesizer.handleFail(value);
            }
        }
    }
}
