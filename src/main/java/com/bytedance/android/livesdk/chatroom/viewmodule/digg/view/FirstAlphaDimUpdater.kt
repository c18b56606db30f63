/*
 * Sets state.firstAlpha to the animator's current Int value on each frame, overwriting any value
 * another alpha updater wrote earlier.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FirstAlphaDimUpdater(private val state: BottomSelfDiggView.DiggAnimationState) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) : Unit {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24720).isSupported) {
            return
        }
        // Only an Int-valued animator works here; any other value type throws ClassCastException
        // at this cast.
        state.firstAlpha = animation.getAnimatedValue() as Int
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
