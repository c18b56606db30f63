/*
 * Detects taps on the text record layout and passes them to the layout's listener through onTap.
 * ACTION_DOWN stores the time and position in the layout, and ACTION_UP compares against them. A
 * passing tap then stamps lastTapTime. Unless a redirect supplies a value, onTouch returns false
 * in every case, so the view's own touch handling still runs.
 */
package com.ss.android.ugc.aweme.story.shootvideo.textrecord;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StoryTextRecordTouchListener implements OnTouchListener {

    private final StoryTextRecordLayout layout;

    StoryTextRecordTouchListener(StoryTextRecordLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, event}, this, patchRedirect,
                false,
                190944);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        PatchProxyResult layoutProxy = PatchProxy.proxy(new Object[]{view, event}, layout,
                StoryTextRecordLayout.patchRedirect, false, 190960);
        if (layoutProxy.isSupported) {
            return (Boolean) layoutProxy.result;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            layout.touchDownTime = System.currentTimeMillis();
            layout.touchDownX = event.getX();
            layout.touchDownY = event.getY();
            // Returning false lets the view's own handling see the down event as well.
            return false;
        }
        // a short touch with little movement counts as a tap, at most one tap per 500 ms
        if (event.getAction() == MotionEvent.ACTION_UP && layout.tapEnabled
                && System.currentTimeMillis() - layout.touchDownTime < 200L
                && (Math.abs(event.getX() - layout.touchDownX) <= 5.0F
                && Math.abs(event.getY() - layout.touchDownY) <= 5.0F)
                && System.currentTimeMillis() - layout.lastTapTime > 500L) {
            // Example: a touch down at 1000 ms at (10, 10) and up at 1150 ms at (13, 14) passes,
            // since 150 < 200 and both moves are at most 5 px, as long as the last tap came before
            // 650 ms. A tapEnabled of false blocks every tap.
            if (layout.listener != null) {
                layout.listener.onTap();
            }
            // The time is stamped even when no listener is set, so taps stay throttled whether or
            // not anyone receives them.
            layout.lastTapTime = System.currentTimeMillis();
        }
        return false;
    }

    public static ChangeQuickRedirect patchRedirect;
}
