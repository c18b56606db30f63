/*
 * Fades the scene's mask and shadow views in step with an animated offset, and publishes each
 * offset through the scene's multiBottomViewModel. It is an update listener for a ValueAnimator
 * whose animated value must be a Float. distance is the offset span over which alpha goes from 1,
 * at offset 0, down to 0, at offset equal to distance. isShow does not change the alpha; it is
 * only passed on with the offset.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AlphaUpdateListener(
    private val scene: CutVideoMultiBottomScene,
    private val isShow: Boolean,
    private val distance: Float
) : ValueAnimator.AnimatorUpdateListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // When PatchProxy reports isSupported, the method returns before doing any of its own
        // work.
        if (PatchProxy.proxy(
                arrayOf(
                    animator
                ), this, changeQuickRedirect, false, 172550
            ).isSupported
        ) {
            return
        }
        // The cast throws if the animator produces anything other than a Float.
        val offset = animator.animatedValue as Float
        // Both branches give 1 - offset / distance. For example, distance 400 and offset 100 give alpha
        // 0.75.
        if (this.isShow) {
            val alpha = 1.0f - offset / distance
            CutVideoMultiBottomScene.getMaskView(scene).alpha = alpha
            CutVideoMultiBottomScene.getShadowView(scene).alpha = alpha
        } else {
            val fraction = offset / distance
            CutVideoMultiBottomScene.getMaskView(scene).alpha = 1.0f - fraction
            CutVideoMultiBottomScene.getShadowView(scene).alpha = 1.0f - fraction
        }
        // Observers get the direction and the raw offset on every frame, not the computed alpha.
        scene.multiBottomViewModel.bottomAnimation().value = Pair(isShow, offset)
    }
}
