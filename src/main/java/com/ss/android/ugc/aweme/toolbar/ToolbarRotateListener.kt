/*
 * Plays a one-time wiggle on a toolbar icon. The first tap runs two chained rotation swings, and
 * when they end, the item's animation flag and click listener are cleared so later taps trigger
 * nothing here.
 */
package com.ss.android.ugc.aweme.toolbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.widget.interpolator.CubicBezierInterpolator
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

class ToolbarRotateListener(
    private val shootComponent: ShootToolbarMoreComponent,
    private val item: ToolbarItem
) : ToolbarItem.OnClickListener {

    companion object {
        @JvmStatic
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Starts true when the short video context already records the animation as played, and false
     * when no context is found.
     */
    var hasPlayed = shootComponent.diContainer.get(ShortVideoContext::class.java)?.toolbarAnimationPlayed ?: false

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf<Any>(v), this, patchRedirect, false, 191827).isSupported) {
            return
        }
        if (hasPlayed) {
            return
        }
        // This is set before the animation starts, so taps during the wiggle are ignored.
        hasPlayed = true
        val animSet = AnimatorSet()


        val onceFirst = ObjectAnimator.ofFloat(v, View.ROTATION, 0f, -25f, 25f, 0f).setDuration(600L)
        onceFirst.startDelay = 200L
        val onceSecond = ObjectAnimator.ofFloat(v, View.ROTATION, 0f, -25f, 25f, 0f).setDuration(600L)
        onceSecond.startDelay = 500L
        onceFirst.interpolator = CubicBezierInterpolator(0.25f, 0.1f, 0.25f, 1f)
        onceSecond.interpolator = CubicBezierInterpolator(0.25f, 0.1f, 0.25f, 1f)
        // The second swing waits for the first to end plus its own delay, so the whole run takes
        // about 200 + 600 + 500 + 600 = 1900 ms.
        animSet.play(onceSecond).after(onceFirst)
        animSet.start()
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                item.needsAnimation = false
                item.onClickListener = null
            }
        })

    }
}
