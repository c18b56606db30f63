/*
 * Copies each animated Float into state.secondScale, the factor the rect listeners multiply with
 * the second rect's size.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ComboSecondScaleGrowUpdater(private val state: BottomSelfDiggView.DiggAnimationState) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) : Unit {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24717).isSupported) {
            return
        }
        // The value is stored as is, with no clamping, so whatever range the animator spans
        // becomes the scale.
        state.secondScale = animation.getAnimatedValue() as Float
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
