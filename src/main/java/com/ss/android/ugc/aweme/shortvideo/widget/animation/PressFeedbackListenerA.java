/*
 * Touch listener that gives a view press feedback. ACTION_DOWN marks the view pressed, and
 * ACTION_UP or ACTION_CANCEL marks it released, through PressFeedbackHelper.onPressStateChanged,
 * which takes the flag before the view.
 */
package com.ss.android.ugc.aweme.shortvideo.widget.animation;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 按压反馈
 */

public final class PressFeedbackListenerA implements View.OnTouchListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ChangeQuickRedirect changeQuickRedirect = PressFeedbackListenerA.changeQuickRedirect;
        // When PatchProxy reports isSupported, its boxed Boolean is returned instead of running
        // the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 183691);
        if (result.isSupported)
            return ((Boolean) result.result).booleanValue();
        // A null tag or a Boolean true tag allows feedback; a false tag turns it off and leaves
        // the event unconsumed.
        if ((v.getTag() != null) && !(boolean) v.getTag()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                PressFeedbackHelper.onPressStateChanged(false, v);
                break;
            case MotionEvent.ACTION_DOWN:
                PressFeedbackHelper.onPressStateChanged(true, v);
                break;
        }
        // Returning false never consumes the event, so the view's own click handling still runs.
        return false;
    }
}
