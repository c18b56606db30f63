/*
 * Forwards a loaded cover list to an MvChooseCoverAdapter, unless a patch takes over the call.
 */
package com.ss.android.ugc.aweme.effect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverAdapter;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvCoverListListener;

import java.util.List;

public final class CoverListCallback implements MvCoverListListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MvChooseCoverAdapter adapter;

    @Override
    public final void onCoversLoaded(List list) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 92760)) {
            // The list is passed on exactly as received; how null or empty lists are handled is
            // left to setCovers.
            this.adapter.setCovers(list);
        } else {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 92760);
        }
    }

    CoverListCallback(MvChooseCoverAdapter mvChooseCoverAdapter) {
        this.adapter = mvChooseCoverAdapter;
    }
}
