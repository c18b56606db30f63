/*
 * Tracks a Float animator in state.firstScale; the rect listeners multiply this factor by the
 * first rect's size, so a value of 2f doubles the rect's width and height.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.ValueAnimator
import android.graphics.PointF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FirstScaleGrowUpdater(private val state: BottomSelfDiggView.DiggAnimationState, private val pointC: PointF, private val pointD: PointF, private val pointE: PointF) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) : Unit {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24703).isSupported) {
            return
        }
        // The cast requires Float values; other types throw ClassCastException.
        state.firstScale = animation.getAnimatedValue() as Float
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
