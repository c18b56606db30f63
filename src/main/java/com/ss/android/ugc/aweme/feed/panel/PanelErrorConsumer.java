/*
 * Rx error Consumer for a FeedActionPanel request on one aweme. It takes the emitted Throwable and
 * runs the panel's failure step under that panel's own PatchProxy entry.
 */
package com.ss.android.ugc.aweme.feed.panel;

import com.bytedance.ies.dmt.ui.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import io.reactivex.functions.Consumer;

public final class PanelErrorConsumer implements Consumer {
    public static ChangeQuickRedirect patchRedirect;
    private final Aweme aweme;

    private final FeedActionPanel panel;

    PanelErrorConsumer(FeedActionPanel feedActionPanel, Aweme aweme) {
        this.panel = feedActionPanel;
        this.aweme = aweme;
    }

    @Override
    public final void accept(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 102012).isSupported) {
            // Runs the panel's failure handler directly: hide progress and show an error toast
            FeedActionPanel feedActionPanel = this.panel;
            Aweme currentAweme = this.aweme;
            // The cast assumes the error path emits a Throwable. The aweme and the error are
            // passed only to the PatchProxy check.
            Throwable error = (Throwable) obj;
            if (!PatchProxy.proxy(new Object[]{currentAweme, error}, feedActionPanel, FeedActionPanel.patchRedirect, false, 102159).isSupported) {
                // Progress is dismissed before the toast, so the failure is not shown while the
                // spinner is still up.
                feedActionPanel.dismissProgress();
                ToastUtils.makeToast(feedActionPanel.getContext(), 2131564950).show();
            }
        }
    }
}
