package com.ss.android.ugc.aweme.discover.hotspot

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Starts both animators again each time the listened animation ends, as long as the host allows it.
 * @param firstAnimator the first Animator started when the listened animation ends
 * @param secondAnimator the second Animator started together with the first one
 */
class ChainedAnimatorListener internal constructor(
        private val outer: HotSpotAnimationHost,
        private val firstAnimator: ObjectAnimator,
        private val secondAnimator: ObjectAnimator
) : AnimatorListenerAdapter() {

    /**
     * Counts restarts only; ends that occur while the host forbids repeating are not counted.
     */
    @JvmField
    var animationEndCount = 0
    /**
     * If a patch handles this call, nothing here runs: no count and no restart.
     */
    override fun onAnimationEnd(animation: Animator) {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(animation), this, changeQuickRedirect, false, 84920)
        if (proxyResult.isSupported) return
        // The host is asked on every end, so it can stop the loop at any time.
        if (!outer.shouldRepeatAnimation()) return
        animationEndCount++
        firstAnimator.start()
        secondAnimator.start()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
