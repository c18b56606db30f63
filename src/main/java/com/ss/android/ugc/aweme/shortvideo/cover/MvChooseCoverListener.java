/*
 * Passes a loaded cover list straight to the MV cover adapter, the only state, set at
 * construction.
 */
package com.ss.android.ugc.aweme.shortvideo.cover;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverAdapter;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvCoverListListener;

import java.util.List;

public final class MvChooseCoverListener implements MvCoverListListener {
    public static ChangeQuickRedirect changeRedirect;
    private final MvChooseCoverAdapter adapter;

    MvChooseCoverListener(MvChooseCoverAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCoversLoaded(List s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeRedirect, false, 171688).isSupported) {
            return;
        }
        // This static hook belongs to the fragment's CoversLoadedHook. When a patch claims it, the
        // adapter keeps its previous covers.
        if (PatchProxy.proxy(new Object[]{adapter, s}, null, VEChooseVideoCoverFragment.CoversLoadedHook.changeRedirect, true, 171690).isSupported) {
            return;
        }
        // The raw List is handed over unchanged and unchecked, so its element type is whatever the
        // loader delivers.
        adapter.setCovers(s);
    }
}
