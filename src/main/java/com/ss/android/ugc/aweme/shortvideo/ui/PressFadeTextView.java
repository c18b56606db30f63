/*
 * Text view that dims itself to half opacity when pressed and returns to full opacity on release
 * or cancel, each over 100 ms, unless turned off through setEnable. onTouchEvent starts the fades
 * by action code, and restoreAlpha runs the fade back. Both ask the patch proxy first. The fades
 * never consume the event, which still reaches the parent text view.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PressFadeTextView extends DmtTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gates only the fades. Touch events reach the superclass whether this is true or false.
     */
    private boolean enabled = true;

    public PressFadeTextView(Context context) {
        this(context, null);
    }

    public PressFadeTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PressFadeTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 181016);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // When disabled, no animation starts, but the event still goes to super below.
        if (this.enabled) {
            switch (motionEvent.getAction()) {
                // Action 0 is ACTION_DOWN: fade from 1.0 to 0.5.
                case 0:
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181015).isSupported) {
                        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0f, 0.5f});
                        ofFloat.setDuration(100);
                        ofFloat.start();
                    }
                    break;
                // Action 1 (ACTION_UP) and action 3 (ACTION_CANCEL) both restore full opacity.
                case 1:
                    restoreAlpha();
                    break;
                case 3:
                    restoreAlpha();
                    break;
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    private void restoreAlpha() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181017).isSupported) {
            clearAnimation();
            // Starts from the current alpha, so an early release, for example at 0.8, animates
            // from 0.8 to 1.0.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "alpha", new float[]{getAlpha(), 1.0f});
            ofFloat.setDuration(100);
            ofFloat.start();
            // The end callback only calls the adapter's default when no patch takes the call. It
            // adds no behavior of its own.
            ofFloat.addListener(new AnimatorListenerAdapter() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAnimationEnd(Animator animator) {
                    if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 181014).isSupported) {
                        super.onAnimationEnd(animator);
                    }
                }
            });
        }
    }
}
