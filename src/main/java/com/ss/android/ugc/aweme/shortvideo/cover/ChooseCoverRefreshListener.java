/*
 * Forwards a cover-change notification to the cover-choosing fragment so it redraws its covers.
 * The fragment is fixed at construction, and each callback ends in its updateCovers.
 */
package com.ss.android.ugc.aweme.shortvideo.cover;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.listener.CoverChangeListener;

public final class ChooseCoverRefreshListener implements CoverChangeListener {
    public static ChangeQuickRedirect changeRedirect;
    private final VEChooseVideoCoverFragment fragment;

    ChooseCoverRefreshListener(VEChooseVideoCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCoverChanged() {
        // If a patch is installed for this listener method, its result replaces the body and
        // nothing else runs.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 171683).isSupported) {
            return;
        }
        // This is the patch hook for the fragment's own handler. When a patch claims it,
        // updateCovers is skipped.
        if (PatchProxy.proxy(new Object[0], fragment, VEChooseVideoCoverFragment.changeRedirect, false, 171702).isSupported) {
            return;
        }
        fragment.updateCovers();
    }
}
