/*
 * Guards a rotate animation and commits its result. The given view is disabled while the animation
 * runs and enabled again on end or cancel. At the end, presenter.rotationListener is notified and
 * the current segment's stored rotation advances by a quarter turn.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Ref.FloatRef

class RotateAnimatorListener constructor(private val presenter: MultiEditPagePresenter,
                                         private val baseRotation: Int,
                                         private val angleRef: FloatRef,
                                         private val angleDelta: Float,
                                         private val offsetX: Int,
                                         private val offsetY: Int,
                                         private val view: View)
	: AnimatorListenerAdapter() {

    companion object {
        @JvmField
        var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    override fun onAnimationCancel(animation: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, quickRedirect, false, 176273).isSupported) {
            return
        }
        super.onAnimationCancel(animation)
        view.isEnabled = true
    }

    override fun onAnimationStart(animation: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, quickRedirect, false, 176274).isSupported) {
            return
        }
        super.onAnimationStart(animation)
        // A disabled view takes no clicks, so the user cannot start another rotation until the end
        // or cancel handler enables the view again.
        view.isEnabled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, quickRedirect, false, 176275).isSupported) {
            return
        }
        super.onAnimationEnd(animation)
        view.isEnabled = true
        presenter.rotationListener.onRotated()
        val data = presenter.editorParams.segmentDataList[presenter.currentEditIndex]
        // The stored rotation moves in steps of 90 and wraps below 360, so 270 becomes (90 + 270)
        // % 360 = 0. It changes after onRotated, so the listener still sees the old value, and
        // segmentDataList[currentEditIndex] must exist.
        data.rotate = (90 + data.rotate) % 360
    }
}
