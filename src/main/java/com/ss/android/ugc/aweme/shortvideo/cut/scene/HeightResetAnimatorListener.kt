/*
 * Finishes a height animation of the scene's bottom layout. At the end it hides the shadow view
 * and gives the layout back its WRAP_CONTENT height, replacing the fixed pixel heights that were
 * written frame by frame.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HeightResetAnimatorListener(
    private val scene: CutVideoMultiBottomScene,
    private val params: LinearLayout.LayoutParams
) :
    AnimatorListenerAdapter() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationEnd(animation: Animator) {
        // A supported PatchProxy result skips all of the cleanup below.
        if (PatchProxy.proxy(
                arrayOf(
                    animation
                ), this, changeQuickRedirect, false, 172565
            ).isSupported
        ) {
            return
        }
        super.onAnimationEnd(animation)
        // The shadow was only faded during the animation; here it is removed from layout entirely.
        CutVideoMultiBottomScene.getShadowView(scene).visibility = View.GONE
        // The layout returns to its content size after the fixed pixel heights set while
        // animating.
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        // The params are assigned back because setLayoutParams is what makes the view request a
        // new layout. Changing the height field alone does not do that.
        CutVideoMultiBottomScene.getBottomLayout(scene).layoutParams = params
    }
}
