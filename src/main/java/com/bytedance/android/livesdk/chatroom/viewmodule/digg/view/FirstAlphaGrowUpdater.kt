/*
 * Pushes an Int animator's current value into state.firstAlpha each frame; it keeps no state of
 * its own beyond the shared DiggAnimationState reference.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.ValueAnimator
import android.graphics.PointF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FirstAlphaGrowUpdater(private val state: BottomSelfDiggView.DiggAnimationState, private val pointC: PointF, private val pointD: PointF, private val pointE: PointF) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) : Unit {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24707).isSupported) {
            return
        }
        // If two alpha animators run on the same state at once, whichever updates last in a frame
        // wins.
        state.firstAlpha = animation.getAnimatedValue() as Int
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
