/*
 * Touch listener that shows press feedback through PressFeedbackHelper.updatePressState, which
 * takes the view before the flag. ACTION_DOWN sets the pressed state; ACTION_UP or ACTION_CANCEL
 * clears it.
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

public final class PressFeedbackListenerB implements View.OnTouchListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ChangeQuickRedirect changeQuickRedirect = PressFeedbackListenerB.changeQuickRedirect;
        // A supported PatchProxy result replaces the whole method body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 183693);
        if (result.isSupported)
            return ((Boolean) result.result).booleanValue();
        // The tag works as an enable flag: null or true allows feedback, false skips it.
        if ((v.getTag() != null) && !(boolean) v.getTag()) return false;
        switch (event.getAction()) {
            // Cancel is grouped with up, so a gesture taken over by a parent still clears the
            // pressed look.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                PressFeedbackHelper.updatePressState(v, false);
                break;
            case MotionEvent.ACTION_DOWN:
                PressFeedbackHelper.updatePressState(v, true);
                break;
        }
        // The event is never consumed, so later touch and click handling continue.
        return false;
    }
}
