/*
 * Records in the shared GuideHolder that the guide's ViewStub has inflated.
 */
package com.ss.android.ugc.aweme.main.guide;

import android.view.View;
import android.view.ViewStub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuideInflateListener implements ViewStub.OnInflateListener {
    public static ChangeQuickRedirect patchRedirect;
    private final GuideHolder holder;

    public GuideInflateListener(GuideHolder holder) {
        this.holder = holder;
    }

    public final void onInflate(ViewStub viewStub, View inflated) {
        // If the proxy handles the call, the inflated flag is left unchanged.
        if (PatchProxy.proxy(new Object[]{viewStub, inflated}, this, patchRedirect, false, 137809).isSupported) {
            return;
        }
        // Only the flag changes here. The inflated view is not stored into guideView.
        this.holder.inflated = true;
    }
}
