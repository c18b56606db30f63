/*
 * Writes each animated Float into state.secondScale, which sizes secondRect the next time a rect
 * listener runs.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SecondScaleFadeOutUpdater(private val state: BottomSelfDiggView.DiggAnimationState) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) : Unit {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24719).isSupported) {
            return
        }
        // At 0f the second rect shrinks to a single point at the animated position.
        state.secondScale = animation.getAnimatedValue() as Float
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
