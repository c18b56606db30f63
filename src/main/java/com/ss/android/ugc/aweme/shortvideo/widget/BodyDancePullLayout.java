/*
 * Pull-up layout that takes a touch gesture away from its children only once the finger has moved
 * vertically further than the platform touch slop. Taps and small moves stay with the children.
 */
package com.ss.android.ugc.aweme.shortvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.common.widget.PullUpLayout;

public class BodyDancePullLayout extends PullUpLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Y of the last ACTION_DOWN in this view's coordinates; each later move is measured against
     * it.
     */
    private float touchStartY;

    public BodyDancePullLayout(Context context) {
        super(context);
    }

    public BodyDancePullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BodyDancePullLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 183246);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A down event never intercepts, so children still see the start of every gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchStartY = ev.getY();
            return false;
        } else if (ev.getAction() != MotionEvent.ACTION_MOVE || Math.abs(this.touchStartY - ev.getY()) <= ((float) ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
            return false;
        } else {
            return true;
        }
    }
}
