package com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * LiveData observer that passes a Float to lambda$subScribeVideoChange$1$VEVideoEditViewV2.
 */
public final class VEVideoEditViewV2$$Lambda$1 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final VEVideoEditViewV2 arg$1;

    VEVideoEditViewV2$$Lambda$1(VEVideoEditViewV2 editView) {
        this.arg$1 = editView;
    }

    @Override
    public final void onChanged(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174052).isSupported) {
            return;
        }
        // Unboxing throws NullPointerException if the posted value is null.
        this.arg$1.lambda$subScribeVideoChange$1$VEVideoEditViewV2(((Float) obj).floatValue());
    }
}
