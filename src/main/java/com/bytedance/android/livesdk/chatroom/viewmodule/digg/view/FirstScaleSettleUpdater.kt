/*
 * Keeps state.firstScale in step with a Float ValueAnimator; the new value affects firstRect only
 * once a rect listener recomputes the bounds.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.ValueAnimator
import android.graphics.PointF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FirstScaleSettleUpdater(private val state: BottomSelfDiggView.DiggAnimationState, private val pointC: PointF, private val pointD: PointF, private val pointE: PointF) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) : Unit {
        // On a supported PatchProxy result the method returns early, and firstScale is not updated
        // for this frame.
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24704).isSupported) {
            return
        }
        state.firstScale = animation.getAnimatedValue() as Float
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
