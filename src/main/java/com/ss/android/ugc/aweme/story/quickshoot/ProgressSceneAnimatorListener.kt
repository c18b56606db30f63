/*
 * Once a preceding animation ends, starts a follow-up color animation on the progress scene's hint
 * text and stores that animator on the scene.
 */
package com.ss.android.ugc.aweme.story.quickshoot

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class ProgressSceneAnimatorListener(
    private val scene: QuickShootControlProgressScene
) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 189356).isSupported) {
            return
        }
        super.onAnimationEnd(animation)
        // Runs only while the hint is visible. A hidden hint gets no new animator, and the scene
        // keeps whatever colorAnimator it already had.
        if (QuickShootControlProgressScene.getHintTextView(scene).visibility == View.VISIBLE) {
            // Animates between the two parsed ARGB colors over 3000 ms, and the returned animator
            // replaces scene.colorAnimator.
            scene.colorAnimator = ColorAnimations.animateColor(
                QuickShootControlProgressScene.getHintTextView(scene) as TextView, false, Color.parseColor("#00000000"), Color.parseColor(
                    "#80000000"
                ),
                3000L,
                null
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
