/*
 * Relative layout that reports every touch event it dispatches to an optional listener. The report
 * comes before normal dispatch and does not change its result, so a caller can react to any down,
 * move or up without blocking the children.
 */
package com.ss.android.ugc.aweme.shortvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TouchSensitiveRelativeLayout extends RelativeLayout {
    public static ChangeQuickRedirect patchRedirect;
    private TouchListener touchListener;

    public TouchSensitiveRelativeLayout(Context context) {
        super(context);
    }

    public TouchSensitiveRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchSensitiveRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 183635);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The listener gets no event argument, and with no listener set, dispatch is unchanged.
        if (this.touchListener != null) {
            this.touchListener.onTouch();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setNoBlockTouchListener(TouchListener touchListener2) {
        this.touchListener = touchListener2;
    }

    /**
     * Runs once per dispatched event, before the children see that event.
     */
    public interface TouchListener {
        void onTouch();
    }
}
