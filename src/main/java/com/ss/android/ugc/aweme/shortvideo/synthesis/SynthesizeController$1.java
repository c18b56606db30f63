package com.ss.android.ugc.aweme.shortvideo.synthesis;

import com.facebook.common.internal.Throwables;
import com.google.common.util.concurrent.FutureCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.base.AnalyticsLogger;
import com.ss.android.ugc.aweme.shortvideo.SynthesisException;
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;

import javax.annotation.Nullable;

public final class SynthesizeController$1 implements FutureCallback<SynthetiseResult> {
    public static ChangeQuickRedirect redirect;
    final SynthesizeController owner;

    SynthesizeController$1(SynthesizeController synthesizeController) {
        this.owner = synthesizeController;
    }

    /**
     * Reports success to the owner's callback and then keeps the result on the owner.
     */
    public void onSuccess(@Nullable SynthetiseResult synthetiseResult) {
        if (!PatchProxy.proxy(new Object[]{synthetiseResult}, this, redirect, false, 178322).isSupported) {
            try {
                // If the callback throws, the assignment below never runs and owner.result keeps
                // its previous value.
                this.owner.callback.onSynthesisFinished(true, synthetiseResult, null, this.owner.requestTag);
                this.owner.result = synthetiseResult;
            } catch (Exception e) {
                String stackTrace = Throwables.getStackTraceAsString(e);
                AnalyticsLogger.log("aweme_synthetise_error_log", EventBuilder.newBuilder().addValue("exception", stackTrace).build());
            }
        }
    }

    /**
     * Always tells the callback first; the listener gets a wrapped SynthesisException only when it
     * is set.
     */
    public void onFailure(Throwable throwable) {
        if (!PatchProxy.proxy(new Object[]{throwable}, this, redirect, false, 178323).isSupported) {
            this.owner.callback.onSynthesisFinished(false, null, throwable, this.owner.requestTag);
            if (this.owner.listener != null) {
                this.owner.listener.onError(new SynthesisException(throwable));
            }
        }
    }
}
