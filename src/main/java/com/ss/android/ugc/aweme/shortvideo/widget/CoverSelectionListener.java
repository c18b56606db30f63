/*
 * Cut listener that reacts only to success. It subscribes to the frame stream, keeps the pairs
 * whose index matches the finished cut's id, and hands each one to a CoverResultConsumer along
 * with the cut result. Progress, cancel and failure do nothing.
 */
package com.ss.android.ugc.aweme.shortvideo.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.cut.model.CutListener;
import com.ss.android.ugc.aweme.shortvideo.cut.model.CutResult;

public final class CoverSelectionListener implements CutListener {
    public static ChangeQuickRedirect patchRedirect;
    CoverFrameStream source;
    public boolean ready;

    @Override
    public final void onProgress(int i) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFailed(String str) {
    }

    @Override
    public final void onSucceed(int id, String origin, int width, int height, CutResult result) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(id), origin, Integer.valueOf(width), Integer.valueOf(height), result}, this, patchRedirect, false, 183242).isSupported) {
            // Every success opens a new subscription, and the filter ties the frames it receives
            // to this call's id.
            this.source.observeBitmaps().filter(new IndexPairPredicate(id)).subscribe(new CoverResultConsumer(this, result));
        }
    }

    public CoverSelectionListener(CoverFrameStream source2) {
        this.source = source2;
    }
}
