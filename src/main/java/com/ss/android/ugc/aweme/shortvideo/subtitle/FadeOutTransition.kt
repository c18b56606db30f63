/*
 * When the exit starts, this hides the module's content and bottom layouts and shows its tip
 * layout. It then animates the tip out over 200 ms, sliding it down by 40dp while fading it to
 * transparent. When the animation ends, the tip is set invisible. Both listeners read the tip
 * layout from the module on every call and do not cache it.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.anim.EaseInterpolator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.transition.TransitionAdapter

class FadeOutTransition(private val subtitleModule: SubtitleModule) : TransitionAdapter() {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onExitStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 180139).isSupported) {
            return
        }
        // Content and bottom are made invisible rather than gone, so they still hold their layout
        // space while the tip animates.
        subtitleModule.getContentLayout().setVisibility(View.INVISIBLE)
        subtitleModule.getBottomLayout().setVisibility(View.INVISIBLE)
        subtitleModule.getTipLayout().setVisibility(View.VISIBLE)
        // A single 0-to-1 fraction drives both the translation and the alpha below.
        val anim = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200)
        anim.interpolator = EaseInterpolator() as TimeInterpolator
        anim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 180137).isSupported) {
                    return
                }
                // The offset is 40dp times the fraction, so halfway through the tip sits 20dp
                // below its resting place.
                subtitleModule.getTipLayout().setTranslationY(UIUtils.dip2Px(subtitleModule.activity as Context?, 40f) * animation.getAnimatedFraction())
                // Alpha moves opposite to the fraction: 1 at the start, 0.5 halfway and 0 at the
                // end.
                subtitleModule.getTipLayout().setAlpha(1f - animation.getAnimatedFraction())
            }
        })
        anim.addListener(object : AnimatorListenerAdapter() {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onAnimationEnd(animation: Animator) {
                if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 180138).isSupported) {
                    return
                }
                // Alpha is already 0 at this point; setting it invisible also stops the tip from
                // being drawn or receiving touches.
                subtitleModule.getTipLayout().setVisibility(View.INVISIBLE)
            }
        })
        anim.start()
    }
}
