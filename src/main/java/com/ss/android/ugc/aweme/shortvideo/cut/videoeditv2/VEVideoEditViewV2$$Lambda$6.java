package com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * LiveData observer for lambda$subScribeVideoChange$6$VEVideoEditViewV2.
 */
public final class VEVideoEditViewV2$$Lambda$6 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final VEVideoEditViewV2 arg$1;

    VEVideoEditViewV2$$Lambda$6(VEVideoEditViewV2 editView) {
        this.arg$1 = editView;
    }

    @Override
    public final void onChanged(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174057).isSupported) {
            return;
        }
        // A Void value can only be null, so only the change event itself matters.
        this.arg$1.lambda$subScribeVideoChange$6$VEVideoEditViewV2((Void) obj);
    }
}
