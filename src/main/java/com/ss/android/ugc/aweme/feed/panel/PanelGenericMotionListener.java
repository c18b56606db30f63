/*
 * Lets pointer scroll events, such as a mouse wheel, move the feed pager one page at a time while
 * it is idle.
 */
package com.ss.android.ugc.aweme.feed.panel;

import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.framework.logging.FrameworkLog;

public final class PanelGenericMotionListener implements View.OnGenericMotionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedActionPanel panel;

    PanelGenericMotionListener(FeedActionPanel feedActionPanel) {
        this.panel = feedActionPanel;
    }

    public final boolean onGenericMotion(View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 102015);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Pointer-class scroll events (e.g. a mouse wheel) page the idle pager up or down
        if ((InputDevice.SOURCE_CLASS_POINTER & motionEvent.getSource()) != 0 && motionEvent.getAction() == MotionEvent.ACTION_SCROLL && this.panel.pager != null && this.panel.pager.getScrollState() == ViewPager.SCROLL_STATE_IDLE) {
            // When motion is blocked the event is left unhandled, so other listeners may still
            // take it.
            if (this.panel.isMotionBlocked) {
                return false;
            }
            FrameworkLog.log(Log.DEBUG, FeedActionPanel.TAG, "onGenericMotionEvent action scroll");
            // A negative vertical axis value moves to the next item and any other value to the
            // previous one. Each move needs the pager able to scroll that way, so the first and
            // last items fall through.
            if (motionEvent.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f) {
                if (this.panel.pager.canScrollVertically(1)) {
                    this.panel.pager.setCurrentItem(this.panel.pager.getCurrentItem() + 1);
                    return true;
                }
            } else if (this.panel.pager.canScrollVertically(-1)) {
                this.panel.pager.setCurrentItem(this.panel.pager.getCurrentItem() - 1);
                return true;
            }
        }
        // Reached for non-pointer sources, other actions, a pager that is moving or absent, or no
        // room to scroll.
        return false;
    }
}
