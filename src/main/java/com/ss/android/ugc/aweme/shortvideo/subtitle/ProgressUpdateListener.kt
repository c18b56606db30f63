/*
 * Turns the running time of a loading animation into a percentage label. Each update scales the
 * animator's duration by the animated fraction, maps it to a display value and posts the text
 * change to the module's progress handler.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ProgressUpdateListener(
    private val animator: ValueAnimator,
    private val module: SubtitleModule
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 180038).isSupported) {
            return
        }
        val fraction = animation.animatedFraction
        // Progress is in elapsed milliseconds: a 20000 ms duration at fraction 0.5 gives 10000.
        val progress = (animator.duration * fraction).toInt()
        
        // Elapsed milliseconds map to a percentage that advances more slowly as time goes on
        val displayProgress = when {
            progress in 0..6000 -> progress / 100
            // With integer division, 6000 ms shows 60, 8000 ms shows 60 + 2000/200 = 70, and 13000
            // ms shows 80 + 3000/300 = 90.
            progress in 6001..10000 -> 60 + (progress - 6000) / 200
            else -> 80 + (progress - 10000) / 300
        }
        
        SubtitleModule.progressHandler(module).post {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 180037).isSupported) {
                return@post
            }
            module.mLoadingProgress.text = module.requireContext().getString(R.string.loadout, displayProgress)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
