/*
 * Copies an Int animator's current value into state.secondAlpha each frame; no redraw is requested
 * here.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SecondAlphaFadeOutUpdater(private val state: BottomSelfDiggView.DiggAnimationState) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) : Unit {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24716).isSupported) {
            return
        }
        // Requires Int values such as those from ValueAnimator.ofInt; a Float would throw
        // ClassCastException.
        state.secondAlpha = animation.getAnimatedValue() as Int
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
