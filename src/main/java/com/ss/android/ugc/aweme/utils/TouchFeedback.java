/*
 * Builds touch listeners that show a press by changing a view's alpha: dimmed on ACTION_DOWN,
 * restored on ACTION_UP or ACTION_CANCEL. Every onTouch returns false, so the touch is not
 * consumed and the view's own click and long-press handling still run. Each method lets PatchProxy
 * take the call first.
 */
package com.ss.android.ugc.aweme.utils;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TouchFeedback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static View.OnTouchListener createAlphaTouchListener(float pressedAlpha, float releasedAlpha) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{Float.valueOf(0.5f), Float.valueOf(1.0f)}, null, changeQuickRedirect, true, 199618);
        return patchProxyResultProxy.isSupported ? (View.OnTouchListener) patchProxyResultProxy.result : createFadingTouchListener(0.5f, 1.0f, null);
    }

    /**
     * f is the alpha while pressed and f2 the alpha after release. The listener keeps no state of
     * its own, so one instance can be set on many views.
     */
    private static View.OnTouchListener createFadingTouchListener(final float f, final float f2, View view) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{Float.valueOf(f), Float.valueOf(f2), null}, null, changeQuickRedirect, true, 199617);
        return patchProxyResultProxy.isSupported ? (View.OnTouchListener) patchProxyResultProxy.result : new View.OnTouchListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onTouch(View view2, MotionEvent motionEvent) {
                PatchProxyResult patchProxyResultProxy2 = PatchProxy.proxy(new Object[]{view2, motionEvent}, this, changeQuickRedirect, false, 199616);
                if (patchProxyResultProxy2.isSupported) {
                    return ((Boolean) patchProxyResultProxy2.result).booleanValue();
                }
                // Moves and pointer actions leave alpha as it is, so
                // dragging out keeps the view dimmed until up or cancel.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view2.setAlpha(f);
                        View view3 = null;
                        if (view3 != null) {
                            view3.setAlpha(f);
                        }
                        // Returning false lets the view's own onTouchEvent see the down, which it
                        // needs to report a click on the matching up.
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Up and cancel both restore alpha, so a press cancelled by a scrolling
                        // parent does not leave the view dimmed.
                        view2.setAlpha(f2);
                        View view4 = null;
                        if (view4 != null) {
                            view4.setAlpha(f2);
                        }
                        return false;
                    default:
                        return false;
                }
            }
        };
    }
}
