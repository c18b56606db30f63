/*
 * Removes a DiggAnimationState from its owner view's activeStates once the animator it listens to
 * ends, so that state stops being tracked after its animation.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PointF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ListRemoveOnEnd(private val state: BottomSelfDiggView.DiggAnimationState, private val pointC: PointF, private val pointD: PointF, private val pointE: PointF) : AnimatorListenerAdapter() {

    public override fun onAnimationEnd(animation: Animator) : Unit {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24702).isSupported) {
            return
        }
        // Android calls onAnimationEnd after cancel() as well, so a cancelled animation also
        // removes the state.
        state.ownerView.activeStates.remove(state)
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
