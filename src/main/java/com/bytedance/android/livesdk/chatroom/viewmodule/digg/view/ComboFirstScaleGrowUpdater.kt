/*
 * Writes each animated Float into state.firstScale, which the rect update listeners read when they
 * size firstRect around the animated point.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.ValueAnimator
import android.graphics.PointF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ComboFirstScaleGrowUpdater(private val state: BottomSelfDiggView.DiggAnimationState, private val pointC: PointF, private val pointD: PointF, private val pointE: PointF, private val flag: Boolean, private val delay: Long) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) : Unit {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24710).isSupported) {
            return
        }
        // Needs a Float-valued animator such as ValueAnimator.ofFloat; an Int value would fail
        // this cast with ClassCastException.
        state.firstScale = animation.getAnimatedValue() as Float
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
