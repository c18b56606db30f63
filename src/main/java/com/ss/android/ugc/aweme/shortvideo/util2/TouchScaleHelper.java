/*
 * Gives a view press feedback by installing a touch listener that animates its scale through
 * TouchAnimator. A press animates from 1.0 to the given scale, and release or cancel animates back
 * to 1.0. Setting the listener replaces any touch listener the view already had, and a null view
 * is ignored.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TouchScaleHelper {
    public static ChangeQuickRedirect redirect;

    public static void applyTouchScale(View target, float scale) {
        if (PatchProxy.proxy(new Object[]{target, Float.valueOf(scale)}, null, redirect, true, 182921).isSupported || target == null) {
            return;
        }
        target.setOnTouchListener(new View.OnTouchListener() {
            public ChangeQuickRedirect redirect;

            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, redirect, false, 182920);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // Scale down on press, restore on release or cancel
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    TouchAnimator.animateScale(target, 1.0f, scale);
                    // Every branch returns false, so the event is not consumed and the view's own
                    // click and press handling still run.
                    return false;
                } else if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                    return false;
                } else {
                    TouchAnimator.animateScale(target, scale, 1.0f);
                    return false;
                }
            }
        });
    }
}
