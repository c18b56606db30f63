package com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * LiveData observer that passes a Pair to lambda$subScribeVideoChange$4$VEVideoEditViewV2.
 */
public final class VEVideoEditViewV2$$Lambda$4 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final VEVideoEditViewV2 arg$1;

    VEVideoEditViewV2$$Lambda$4(VEVideoEditViewV2 editView) {
        this.arg$1 = editView;
    }

    @Override
    public final void onChanged(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174055).isSupported) {
            return;
        }
        // The Pair is raw, so its element types are not checked here.
        this.arg$1.lambda$subScribeVideoChange$4$VEVideoEditViewV2((Pair) obj);
    }
}
