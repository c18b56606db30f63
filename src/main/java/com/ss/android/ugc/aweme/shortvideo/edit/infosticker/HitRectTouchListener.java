/*
 * Widens the touch target of the controller's hitView. A touch within 20 dp above or below its hit
 * rectangle is rewritten and passed to hitView.onTouchEvent. The returned boolean is whatever
 * hitView reports, or false when the touch falls outside that vertical band.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HitRectTouchListener implements OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    private final InfoStickerController owner;

    HitRectTouchListener(InfoStickerController owner) {
        this.owner = owner;
    }

    // Forwards touches near the hit view to it, clamped horizontally and centered vertically.
    public final boolean onTouch(View view, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, patchRedirect, false, 175575);
        boolean handled;
        if (result.isSupported) {
            handled = (Boolean)result.result;
        } else {
            InfoStickerController controller = this.owner;
            PatchProxyResult controllerResult = PatchProxy.proxy(new Object[]{view, event}, controller, InfoStickerController.patchRedirect, false, 175641);
            if (controllerResult.isSupported) {
                handled = (Boolean)controllerResult.result;
            } else {
                Rect hitRect = new Rect();
                controller.hitView.getHitRect(hitRect);
                // Only Y is tested against the band. X may lie anywhere and is clamped below.
                if (event.getY() >= (float)hitRect.top - UIUtils.dip2Px(controller.context, 20.0F) && event.getY() <= (float)hitRect.bottom + UIUtils.dip2Px(controller.context, 20.0F)) {
                    // Y is fixed at hitRect.top plus half its height, so the forwarded event sits
                    // on one row whatever the finger's Y was.
                    float centerY = (float)(hitRect.top + hitRect.height() / 2);
                    // X is made relative to the hit rectangle's left edge. With left 40 and width
                    // 200, touch x 300 gives 260, which is clamped to 200. Touch x 10 gives -30,
                    // which is clamped to 0.
                    float rawX = event.getX() - (float)hitRect.left;
                    float clampedX = rawX;
                    if (rawX < 0.0F) {
                        clampedX = 0.0F;
                    } else if (clampedX > (float)hitRect.width()) {
                        clampedX = (float)hitRect.width();
                    }

                    // MotionEvent.obtain builds a new event, so the incoming event is not
                    // modified. The new event keeps the down time, event time, action and meta
                    // state.
                    MotionEvent forwarded = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), clampedX, centerY, event.getMetaState());
                    handled = controller.hitView.onTouchEvent(forwarded);
                } else {
                    handled = false;
                }
            }
        }

        return handled;
    }
}
