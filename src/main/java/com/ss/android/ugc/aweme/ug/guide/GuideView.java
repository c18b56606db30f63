/*
 * Fills a frame with an inflated guide layout and swings a hand view in it without end. forwardSet
 * turns the hand to 60 degrees while lifting it, and reverseSet turns it back and lowers it, one
 * second each. playView.play() runs at every forward start, so it replays once per two-second
 * cycle. The constructor builds both sets but starts neither, so the loop begins only when a
 * caller starts forwardSet. Each method lets PatchProxy take the call first.
 */
package com.ss.android.ugc.aweme.ug.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GuideView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AnimatorSet forwardSet;
    public PlayView playView;
    public AnimatorSet reverseSet;

    float density;

    public GuideView(Context context) {
        this(context, null, 0);
    }

    public GuideView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Java requires the super call first, so the patch check comes after it. A handled call
     * returns before anything is built, which leaves playView and both sets null.
     */
    public GuideView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 197252).isSupported) {
            return;
        }
        // Inflating with no parent means the root's XML layout params are not applied. The
        // MATCH_PARENT params given to addView below make the content fill this frame.
        View content = LayoutInflater.from(context).inflate(2131690207, (ViewGroup) null);
        this.playView = (PlayView) content.findViewById(2131169969);
        View hand = content.findViewById(2131169830);
        addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Converting 1 dp gives the display density cut to an int. Density 3.0 gives 3 and 2.75
        // gives 2, so the lift below is -180 px or -120 px.
        this.density = dpToPx(context, 1.0f);
        this.forwardSet = new AnimatorSet();
        this.reverseSet = new AnimatorSet();
        // Forward and reverse use the same 0 and 60 bounds in opposite order, so each half ends
        // where the next begins and the hand never jumps.
        ObjectAnimator handTurn = ObjectAnimator.ofFloat(hand, "rotation", 0.0f, 60.0f);
        ObjectAnimator handLift = ObjectAnimator.ofFloat(hand, "translationY", 0.0f, this.density * (-60.0f));
        ObjectAnimator handTurnBack = ObjectAnimator.ofFloat(hand, "rotation", 60.0f, 0.0f);
        ObjectAnimator handDrop = ObjectAnimator.ofFloat(hand, "translationY", this.density * (-60.0f), 0.0f);
        this.forwardSet.play(handTurn).with(handLift);
        this.reverseSet.play(handTurnBack).with(handDrop);
        // The hand swings around this point, 114 dp by 60 dp in its own coordinates. At density
        // 2.75 that is 313 by 165 px after truncation.
        hand.setPivotX(dpToPx(context, 114.0f));
        hand.setPivotY(dpToPx(context, 60.0f));
        handTurn.setDuration(1000L);
        // Factor 4 slows the forward swing more sharply than the factor 2 used on the way back.
        handTurn.setInterpolator(new DecelerateInterpolator(4.0f));
        handLift.setDuration(1000L);
        handLift.setInterpolator(new DecelerateInterpolator(4.0f));
        handTurnBack.setDuration(1000L);
        handTurnBack.setInterpolator(new DecelerateInterpolator(2.0f));
        handDrop.setDuration(1000L);
        handDrop.setInterpolator(new DecelerateInterpolator(2.0f));
        // The two sets restart each other, so the guide animation loops.
        this.forwardSet.addListener(new AnimatorListenerAdapter() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 197247).isSupported) {
                    return;
                }
                super.onAnimationEnd(animator);
                // Android's Animator also sends onAnimationEnd after a cancel. Cancelling one set
                // therefore still starts the other.
                GuideView.this.reverseSet.start();
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 197246).isSupported) {
                    return;
                }
                super.onAnimationStart(animator);
                // Runs on every forward start, so playView replays in step with each lift.
                GuideView.this.playView.play();
            }
        });
        this.reverseSet.addListener(new AnimatorListenerAdapter() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 197248).isSupported) {
                    return;
                }
                super.onAnimationEnd(animator);
                GuideView.this.forwardSet.start();
            }
        });
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so f is scaled by the display density and the int
     * cast drops any fraction.
     */
    private int dpToPx(Context context, float f) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{context, Float.valueOf(f)}, this, changeQuickRedirect, false, 197251);
        return patchProxyResultProxy.isSupported ? ((Integer) patchProxyResultProxy.result).intValue() : (int) TypedValue.applyDimension(1, f, context.getResources().getDisplayMetrics());
    }
}
