/*
 * Row layout that slides horizontally. onFinishInflate derives the slide distance from the first
 * child's width. swipe and reset start a Scroller animation toward that distance or zero, and
 * computeScroll moves the view each frame until the Scroller finishes. An optional ScrollListener
 * hears each slide once, as it starts.
 */
package com.ss.android.ugc.aweme.tools.draft;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.animation.SwipeInterpolator;
import com.ss.android.ugc.aweme.utils.RtlUtils;

public class DraftItemView extends LinearLayout {
    private View icon;
    Scroller scroller;
    int scrollDistance;
    boolean swiped;

    public DraftItemView(Context context) {
        this(context, null);
    }

    public DraftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scroller = new Scroller(context, new SwipeInterpolator());
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 194325).isSupported) {
            return;
        }
        super.onFinishInflate();
        this.icon = getChildAt(0);
        // The first child needs an explicit pixel width. For example, a 48px icon at density 2
        // gives 48 + 32 = 80, and right-to-left layouts turn that into -80 so the row slides the
        // other way.
        this.scrollDistance = (int) (((LayoutParams) icon.getLayoutParams()).width + UIUtils.dip2Px(getContext(), 16.f));
        if (RtlUtils.isRtl(getContext())) {
            this.scrollDistance = -this.scrollDistance;
        }
    }

    /** Slides the row open by scrollDistance, hiding its icon. */
    public void swipe() {
        slideTo(scrollDistance, true);
    }

    /** Slides the row back shut. */
    public void reset() {
        slideTo(0, false);
    }

    private void slideTo(int x, boolean hide) {
        int dx = x - getScrollX();
        // The slide is skipped only when the row already rests at x and swiped already matches.
        // For example, calling swipe again after a finished swipe does nothing.
        if (dx != 0 || swiped != hide) {
            swiped = hide;
            scroller.startScroll(getScrollX(), 0, dx, 0);
            if (scrollListener != null) {
                // The listener receives the whole distance and the new state once per slide, not
                // per frame.
                scrollListener.onScroll(dx, hide);
            }
            invalidate();
        }
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void computeScroll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 194323).isSupported) {
            return;
        }
        if (this.scroller.computeScrollOffset()) {
            scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            if (scrollListener != null) {
                // 仅读取当前位置，不回调监听器
                this.scroller.getCurrX();
                this.scroller.getCurrY();
            }
            invalidate();
        }
    }

    ScrollListener scrollListener;

    public interface ScrollListener {
        void onScroll(int dx, boolean hidden);
    }

    public static ChangeQuickRedirect patchRedirect;
}
