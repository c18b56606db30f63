/*
 * Copies a Float animator's value into state.firstScale each frame, so the first rect's size
 * follows the animation on the next rect update.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FirstScaleFadeOutUpdater(private val state: BottomSelfDiggView.DiggAnimationState) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) : Unit {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24715).isSupported) {
            return
        }
        // A value of 0f here collapses firstRect to a zero-size box at the animated point.
        state.firstScale = animation.getAnimatedValue() as Float
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
