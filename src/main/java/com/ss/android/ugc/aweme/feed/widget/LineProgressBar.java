/*
 * Indeterminate line loader. show fades alphaView in over 300 ms, and when that fade ends it
 * starts an endlessly repeating 600 ms value animator; the animator's update listener pulses
 * scaleView's alpha and horizontal scale. hide fades the whole bar out over 300 ms, then stops the
 * loop and makes the bar invisible with alpha reset to 1. The fade animators' listeners are
 * removed before those animators are cancelled, so their end callbacks neither start the loop nor
 * hide the bar. init runs from every constructor and builds the update listener the loop uses.
 */
package com.ss.android.ugc.aweme.feed.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LineProgressBar extends FrameLayout {
    public static ChangeQuickRedirect changeRedirect;
    private View alphaView;
    private ObjectAnimator fadeInAnimator;
    private ObjectAnimator fadeOutAnimator;
    /**
     * Created by the first show and reused after; it is null until then, which cancelAnimations
     * and hide both check.
     */
    public ValueAnimator loopAnimator;
    private float maxWidth;
    private View rootView;
    public View scaleView;
    /**
     * Built once in init and shared. show adds it to a new loop, and the fade-in end adds it back
     * after cancelAnimations has stripped it.
     */
    public ValueAnimator.AnimatorUpdateListener updateListener;

    public LineProgressBar(Context context) {
        super(context);
        init(context);
    }

    public LineProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public LineProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    private void attachFadeInListener() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 107296).isSupported) {
            return;
        }
        // Runs before every fade-in start, because cancelAnimations strips the fade-in's
        // listeners. Attaching only when none are present keeps a single loop-starting listener on
        // the fade-in.
        if (CollectionUtils.isEmpty(this.fadeInAnimator.getListeners())) {
            this.fadeInAnimator.addListener(new AnimatorListenerAdapter() {
                public ChangeQuickRedirect changeRedirect;

                @Override
                public final void onAnimationEnd(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 107290).isSupported) {
                        return;
                    }
                    if (CollectionUtils.isEmpty(LineProgressBar.this.loopAnimator.getListeners())) {
                        LineProgressBar.this.loopAnimator.addUpdateListener(LineProgressBar.this.updateListener);
                    }
                    // Starting the loop here chains the pulse after the fade-in. Android also
                    // calls onAnimationEnd when the fade-in is cancelled, so a cancel with this
                    // listener still attached would start the loop.
                    LineProgressBar.this.loopAnimator.start();
                }
            });
        }
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 107295).isSupported) {
            return;
        }
        this.rootView = LayoutInflater.from(context).inflate(2131693956, this);
        this.scaleView = this.rootView.findViewById(2131170632);
        this.alphaView = this.rootView.findViewById(2131170619);
        // Both children start transparent, so nothing shows until the first fade-in and pulse.
        this.scaleView.setAlpha(0.0f);
        this.alphaView.setAlpha(0.0f);
        this.maxWidth = ((float) UIUtils.getScreenWidth(getContext())) - UIUtils.dip2Px(getContext(), 30.0f);
        createUpdateListener();
    }

    private void startFadeIn() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 107294).isSupported) {
            return;
        }
        attachFadeInListener();
        this.fadeInAnimator.start();
    }

    public final void cancelAnimations() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 107297).isSupported) {
            return;
        }
        ValueAnimator valueAnimator = this.loopAnimator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            this.loopAnimator.cancel();
        }
        ObjectAnimator objectAnimator = this.fadeInAnimator;
        if (objectAnimator != null) {
            // Listeners are removed before cancel because cancel fires onAnimationEnd. For the
            // fade-in that would start the loop; for the fade-out it would hide the bar.
            objectAnimator.removeAllListeners();
            this.fadeInAnimator.cancel();
        }
        ObjectAnimator fadeOut = this.fadeOutAnimator;
        if (fadeOut != null) {
            fadeOut.removeAllListeners();
            this.fadeOutAnimator.cancel();
        }
    }

    private void createUpdateListener() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 107298).isSupported) {
            return;
        }
        // Values 0..100 fade in and stretch the bar, 100..200 fade it out while it keeps widening
        this.updateListener = new ValueAnimator.AnimatorUpdateListener() {
            public ChangeQuickRedirect changeRedirect;

            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeRedirect, false, 107289).isSupported) {
                    return;
                }
                // The animator comes from ValueAnimator.ofInt, so the value is an Integer. At 0
                // neither branch runs, leaving the previous frame's state. For example, 50 gives
                // alpha 0.5 and scaleX 0.4; 150 gives fraction 0.5, alpha 0.5 and scaleX 0.9; 200
                // ends at alpha 0 and scaleX 1.
                float value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                if (value > 0.0f && value <= 100.0f) {
                    float fraction = value / 100.0f;
                    LineProgressBar.this.scaleView.setAlpha(fraction);
                    LineProgressBar.this.scaleView.setScaleX(fraction * 0.8f);
                } else if (value > 100.0f && value <= 200.0f) {
                    float fraction = (value - 100.0f) / 100.0f;
                    LineProgressBar.this.scaleView.setAlpha(1.0f - fraction);
                    LineProgressBar.this.scaleView.setScaleX((fraction * 0.2f) + 0.8f);
                }
            }
        };
    }

    public final void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 107292).isSupported) {
            return;
        }
        // A new animator is made on each call, and it fades the whole bar rather than alphaView.
        this.fadeOutAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0f, 0.0f});
        this.fadeOutAnimator.setDuration(300);
        this.fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            public ChangeQuickRedirect changeRedirect;

            @Override
            public final void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 107291).isSupported) {
                    return;
                }
                if (LineProgressBar.this.loopAnimator != null) {
                    LineProgressBar.this.loopAnimator.cancel();
                }
                // Alpha goes back to 1 so the next show is not stuck transparent; INVISIBLE keeps
                // the bar's space in the layout.
                LineProgressBar.this.setAlpha(1.0f);
                LineProgressBar.this.setVisibility(View.INVISIBLE);
            }
        });
        this.fadeOutAnimator.start();
    }

    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 107293).isSupported) {
            return;
        }
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        // Both animators are created once and reused afterwards. An infinite repeat count loops until
        // cancelled.
        if (this.loopAnimator == null) {
            this.loopAnimator = ValueAnimator.ofInt(new int[]{0, 200});
            this.loopAnimator.setDuration(600);
            this.loopAnimator.setRepeatCount(ValueAnimator.INFINITE);
            this.loopAnimator.addUpdateListener(this.updateListener);
        }
        if (this.fadeInAnimator == null) {
            this.fadeInAnimator = ObjectAnimator.ofFloat(this.alphaView, "alpha", new float[]{0.0f, 1.0f});
            this.fadeInAnimator.setDuration(300);
            attachFadeInListener();
        }
        ObjectAnimator objectAnimator = this.fadeOutAnimator;
        // A running fade-out is stopped with its listeners removed first, so its end callback
        // cannot cancel the loop or hide the bar. Its part-way alpha is reset before fading in
        // again.
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.removeAllListeners();
            this.fadeOutAnimator.cancel();
            setAlpha(1.0f);
            startFadeIn();
        } else if (!this.fadeInAnimator.isRunning() && !this.loopAnimator.isRunning()) {
            startFadeIn();
        }
    }
}
