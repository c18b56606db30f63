/*
 * Drives the bottom layout's height from a ValueAnimator's Float value and fades the shadow view
 * by the fraction of the height change completed. When showing, the shadow's alpha rises with that
 * fraction; when hiding, it falls as 1 minus the fraction. Each frame writes the new height into
 * params and reassigns them so the layout is measured again.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.animation.ValueAnimator
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HeightUpdateListener(
    private val scene: CutVideoMultiBottomScene,
    private val startHeight: Int,
    private val endHeight: Float,
    private val params: LinearLayout.LayoutParams,
    private val isShow: Boolean
) : ValueAnimator.AnimatorUpdateListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // A supported PatchProxy result skips the frame update.
        if (PatchProxy.proxy(
                arrayOf(
                    animator
                ), this, changeQuickRedirect, false, 172564
            ).isSupported
        ) {
            return
        }
        val height = animator.animatedValue as Float
        // Fraction of the height change. For example, start 200, end 600 and height 300 give 0.25.
        // Equal heights would divide by zero.
        val alpha = (height - this.startHeight) / (this.endHeight - this.startHeight)
        // toInt truncates, so an animated 300.9 becomes a height of 300 pixels.
        params.height = height.toInt()
        CutVideoMultiBottomScene.getBottomLayout(scene).layoutParams = params
        if (this.isShow) {
            CutVideoMultiBottomScene.getShadowView(scene).alpha = alpha
        } else {
            // With the fraction 0.25 from the example above, hiding leaves the shadow at alpha
            // 0.75.
            CutVideoMultiBottomScene.getShadowView(scene).alpha = 1.0f - alpha
        }
    }
}
