package com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2;

/**
 * LiveData observer that passes a VideoSegment2 to
 * lambda$subScribeVideoChange$3$VEVideoEditViewV2.
 */
public final class VEVideoEditViewV2$$Lambda$3 implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final VEVideoEditViewV2 arg$1;

    VEVideoEditViewV2$$Lambda$3(VEVideoEditViewV2 editView) {
        this.arg$1 = editView;
    }

    @Override
    public final void onChanged(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 174054).isSupported) {
            return;
        }
        // A posted value of any other type throws ClassCastException here.
        this.arg$1.lambda$subScribeVideoChange$3$VEVideoEditViewV2((VideoSegment2) obj);
    }
}
