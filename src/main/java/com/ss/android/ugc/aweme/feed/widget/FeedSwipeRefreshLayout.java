/*
 * Swipe-to-refresh container for a feed that starts a pull only when the attached content is at
 * its top. It intercepts a gesture only if all of these hold: touch is enabled, any attached
 * vertical pager is empty or on its first item, any attached RecyclerView has position 0 fully
 * visible, and any ActionCondition allows it. setCanTouch(false) also makes onTouchEvent refuse
 * events without passing them to the parent class.
 */
package com.ss.android.ugc.aweme.feed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.common.widget.BaseVerticalPager;
import com.ss.android.ugc.aweme.views.DoubleBallSwipeRefreshLayout;

public class FeedSwipeRefreshLayout extends DoubleBallSwipeRefreshLayout {
    public static ChangeQuickRedirect changeRedirect;
    private boolean canTouch = true;
    private ActionCondition interceptPredicate;
    private RecyclerView recyclerView;
    private BaseVerticalPager viewPager;

    public FeedSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public FeedSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeRedirect, false, 107257);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeRedirect, false, 107258);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!this.canTouch) {
            return false;
        }
        BaseVerticalPager baseVerticalPager = this.viewPager;
        // A pager with no adapter or no pages counts as at the top; any current item past 0 blocks
        // the pull.
        if (baseVerticalPager != null && baseVerticalPager.getAdapter() != null && this.viewPager.getAdapter().getCount() != 0 && this.viewPager.getCurrentItem() != 0) {
            return false;
        }
        RecyclerView currentRecyclerView = this.recyclerView;
        // The cast requires a GridLayoutManager. An empty list yields RecyclerView.NO_POSITION
        // (-1), not 0, so it also blocks interception, as does a first row only partly in view.
        if (!(currentRecyclerView == null || ((GridLayoutManager) currentRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0)) {
            return false;
        }
        ActionCondition actionCondition = this.interceptPredicate;
        // Only after every check passes does the parent class's own intercept logic run and
        // decide.
        if ((actionCondition == null || actionCondition.isAllowed()) && super.onInterceptTouchEvent(motionEvent)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeRedirect, false, 107259);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Short-circuits when touch is disabled, so the parent class never sees the event.
        if (!this.canTouch || !super.onTouchEvent(motionEvent)) {
            return false;
        }
        return true;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setInterceptPredicate(ActionCondition actionCondition) {
        this.interceptPredicate = actionCondition;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setViewPager(BaseVerticalPager baseVerticalPager) {
        this.viewPager = baseVerticalPager;
    }
}
