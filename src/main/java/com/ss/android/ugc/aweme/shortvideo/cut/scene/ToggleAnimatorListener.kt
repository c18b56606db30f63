/*
 * Handles the start and end of the animation that shows or hides the bottom panel. On start it
 * makes the mask and shadow visible and marks the animate helper as animating. On end it clears
 * that flag and publishes isShow to the preview view model. When hiding, it also hides the mask
 * and shadow, resets the layout's translation, marks the helper collapsed and resets the panel
 * controller. It then calls the optional callback with isShow. Cancel reuses the end logic, and
 * endHandled keeps that logic to one run per start, because a cancelled Animator also reports end.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.animation.Animator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ToggleAnimatorListener(
    private val scene: CutVideoMultiBottomScene,
    private val isShow: Boolean,
    private val callback: Function1<Boolean, Unit>?
) : Animator.AnimatorListener {
    /**
     * Reset on every start so the same listener works again when the animator runs later.
     */
    private var endHandled = false

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationStart(animator: Animator) {
        if (PatchProxy.proxy(
                arrayOf(
                    animator
                ), this, changeQuickRedirect, false, 172547
            ).isSupported
        ) {
            return
        }
        // Mask and shadow must be visible before the first frame so the alpha
        // updates can be seen.
        endHandled = false
        CutVideoMultiBottomScene.getMaskView(scene).visibility = View.VISIBLE
        CutVideoMultiBottomScene.getShadowView(scene).visibility = View.VISIBLE
        CutVideoMultiBottomScene.getAnimateHelper(scene).setAnimating(true)
    }

    override fun onAnimationEnd(animator: Animator) {
        if (!PatchProxy.proxy(
                arrayOf(
                    animator
                ), this, changeQuickRedirect, false, 172549
            ).isSupported
        ) {
            // Stops the second end call that follows a cancel from repeating the state changes and
            // the callback.
            if (endHandled) {
                return
            }
            endHandled = true
            if (this.isShow) {
                CutVideoMultiBottomScene.getAnimateHelper(scene).setAnimating(false)
            } else {
                CutVideoMultiBottomScene.getAnimateHelper(scene).setAnimating(false)
                CutVideoMultiBottomScene.getMaskView(scene).visibility = View.GONE
                CutVideoMultiBottomScene.getShadowView(scene).visibility = View.GONE
                // Clearing translationY puts the hidden layout back at its resting position for
                // the next show.
                scene.layoutBottom.translationY = 0F
            }
            // Observers learn the new state only once the animation has settled, not when it
            // starts.
            scene.previewViewModel.bottomShown().value = this.isShow
            if (!this.isShow) {
                // Collapsing the helper and resetting the panel controller happen only on hide;
                // showing leaves the panel state as it is.
                CutVideoMultiBottomScene.getAnimateHelper(scene).setCollapsed(true)
                scene.panelController?.reset()
            }
            // The callback runs last, so it sees every state change made above.
            callback?.invoke(isShow)
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        if (PatchProxy.proxy(
                arrayOf(
                    animator
                ), this, changeQuickRedirect, false, 172546
            ).isSupported
        ) {
            return
        }
        // Delegating here means a cancelled animation still leaves the views, flags and view model
        // in the final state for isShow.
        onAnimationEnd(animator)
    }

    override fun onAnimationRepeat(animator: Animator) {
        if (!PatchProxy.proxy(
                arrayOf(
                    animator
                ), this, changeQuickRedirect, false, 172548
            ).isSupported
        ) {
        }
    }
}
