package com.ss.android.ugc.aweme.shortvideo.synthesis;

import com.google.common.util.concurrent.FutureCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;
import com.ss.android.ugc.tools.utils.LogUtils;

import javax.annotation.Nullable;

public final class SynthesizeController$2 implements FutureCallback<SynthetiseResult> {
    public static ChangeQuickRedirect redirect;
    final SynthesizeController owner;

    SynthesizeController$2(SynthesizeController synthesizeController) {
        this.owner = synthesizeController;
    }

    /**
     * Logs this callback's identity, then lets the owner handle success; the result argument is
     * not used.
     */
    public void onSuccess(@Nullable SynthetiseResult synthetiseResult) {
        if (!PatchProxy.proxy(new Object[]{synthetiseResult}, this, redirect, false, 178324).isSupported) {
            StringBuilder sb = new StringBuilder();
            sb.append(this);
            sb.append(" onSynthesisSuccess");
            LogUtils.d(sb.toString());
            this.owner.handleSynthesisSuccess();
        }
    }

    public void onFailure(Throwable throwable) {
    }
}
