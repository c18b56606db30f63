/*
 * Frame layout that fades every child to half opacity when pressed and back to full opacity on
 * release or cancel, each fade over 100 ms. onTouchEvent switches on the action code: the fade-out
 * is inline and the fade-in is in restoreAlpha. A public intercept flag, set through setIntercept,
 * decides whether this layout takes touches away from its children. Each method first asks the
 * patch proxy, which can replace its body.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PressFadeFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, onInterceptTouchEvent takes every touch from the children, so this layout's
     * onTouchEvent sees the press and release. Defaults to false.
     */
    public boolean intercept;

    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return this.intercept;
    }

    public PressFadeFrameLayout(Context context) {
        this(context, null);
    }

    public PressFadeFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PressFadeFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // If a patch handles this call, its boolean result is returned and no fade runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 181009);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        switch (motionEvent.getAction()) {
            // Action 0 is ACTION_DOWN. Each child animates alpha from a fixed 1.0 down to 0.5,
            // whatever its current alpha.
            case 0:
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181008).isSupported) {
                    int childCount = getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = getChildAt(i);
                        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(childAt, "alpha", new float[]{1.0f, 0.5f});
                        ofFloat.setDuration(100);
                        ofFloat.start();
                        ofFloat.addUpdateListener(ChildFadeOutUpdateListener.INSTANCE);
                    }
                }
                break;
            // Action 1 (ACTION_UP) and action 3 (ACTION_CANCEL) both fade back in, so a gesture
            // that slides off the view still ends at full opacity.
            case 1:
                restoreAlpha();
                break;
            case 3:
                restoreAlpha();
                break;
        }
        // The return value always comes from FrameLayout, so the fades never decide whether the
        // event is consumed.
        return super.onTouchEvent(motionEvent);
    }

    private void restoreAlpha() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181010).isSupported) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                childAt.clearAnimation();
                // Starting from the child's current alpha avoids a jump: a release at 0.7 midway
                // through the fade-out animates from 0.7 to 1.0.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(childAt, "alpha", new float[]{childAt.getAlpha(), 1.0f});
                ofFloat.setDuration(100);
                ofFloat.start();
                ofFloat.addUpdateListener(ChildFadeInUpdateListener.INSTANCE);
            }
        }
    }
}
