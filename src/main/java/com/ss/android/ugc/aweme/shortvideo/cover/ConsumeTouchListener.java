/*
 * A stateless touch listener that reports every touch as handled, so nothing after it on that view
 * gets the event.
 */
package com.ss.android.ugc.aweme.shortvideo.cover;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ConsumeTouchListener implements OnTouchListener {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * This is a single shared instance. The constructor is private, so every user attaches this
     * same object.
     */
    static final OnTouchListener instance = new ConsumeTouchListener();

    private ConsumeTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A patch for this method can supply a different boolean, which is unboxed and returned
        // instead of true.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeRedirect, false, 171682);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // 消费所有触摸事件
        return true;
    }
}
