/*
 * Acts as an end listener that drops the given DiggAnimationState from
 * state.ownerView.activeStates when the animator finishes, the same action as ListRemoveOnEnd.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PointF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ListRemoveOnEndWithArgs(private val state: BottomSelfDiggView.DiggAnimationState, private val pointC: PointF, private val pointD: PointF, private val pointE: PointF, private val flag: Boolean, private val delay: Long) : AnimatorListenerAdapter() {

    public override fun onAnimationEnd(animation: Animator) : Unit {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24709).isSupported) {
            return
        }
        // This runs on end and on cancel alike, because Android's Animator reports onAnimationEnd
        // after onAnimationCancel.
        state.ownerView.activeStates.remove(state)
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
