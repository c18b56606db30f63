package com.ss.android.ugc.aweme.feed.widget;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadMoreFrameLayout$4 implements AnimatorUpdateListener {
    public static ChangeQuickRedirect changeRedirect;
    final LoadMoreFrameLayout layout;
    final int multiplier;

    public LoadMoreFrameLayout$4(LoadMoreFrameLayout loadMoreFrameLayout, int i) {
        this.layout = loadMoreFrameLayout;
        this.multiplier = i;
    }

    /**
     * Moves the pager margin by the negated, scaled change in offset. Example: multiplier 2,
     * offset 10 to 25 shifts the margin by -30. A showing status view is refreshed, otherwise
     * updated.
     */
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeRedirect, false, 107321).isSupported) {
            return;
        }
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        int i = this.multiplier;
        int previousOffset = this.layout.offset;
        this.layout.offset = intValue;
        DmtStatusView statusView = this.layout.getStatusView(true);
        if (statusView.isShowing()) {
            statusView.refresh();
        } else {
            this.layout.updateStatusView();
        }
        this.layout.setViewPagerMarginTopByDelta(-(i * (intValue - previousOffset)));
    }
}
