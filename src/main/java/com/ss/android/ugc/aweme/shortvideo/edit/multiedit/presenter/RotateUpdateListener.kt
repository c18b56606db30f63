/*
 * Drives the rotation preview frame by frame. Each animator update passes the presenter an angle
 * that moves a quarter turn from baseRotation, plus a value interpolated from the shared angleRef
 * by angleDelta.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import android.animation.ValueAnimator
import android.view.View
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Ref.FloatRef

class RotateUpdateListener constructor(
    private val presenter: MultiEditPagePresenter,
    private val baseRotation: Int,
    private val angleRef: FloatRef,
    private val angleDelta: Float,
    offsetX: Int,
    offsetY: Int,
    private val view: View)
	: ValueAnimator.AnimatorUpdateListener {

    // The offsets handed to the constructor are not used; rotation always uses zero offsets
    private val offsetX: Int = 0
    private val offsetY: Int = 0

    companion object {
        @JvmField
        var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, quickRedirect, false, 176272).isSupported) {
            return
        }
        val percent = animation.animatedFraction
        // The second and third arguments are the same value, and angleRef is read on every frame.
        // For example, at fraction 0.5 with baseRotation 90, angleRef 1 and angleDelta 0.5, the
        // call is rotate(135, 1.25, 1.25, 0, 0).
        presenter.multiEditPresenter.rotate(baseRotation + 90f * percent, angleRef.element + angleDelta * percent, angleRef.element + angleDelta * percent, offsetX, offsetY)
    }
}
