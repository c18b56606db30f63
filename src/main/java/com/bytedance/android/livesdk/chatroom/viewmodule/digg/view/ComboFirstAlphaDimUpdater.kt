/*
 * Copies each animated Int into the shared DiggAnimationState's firstAlpha, so a drawing pass that
 * reads the state picks up the new alpha.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.ValueAnimator
import android.graphics.PointF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ComboFirstAlphaDimUpdater(private val delay: Long, private val state: BottomSelfDiggView.DiggAnimationState, private val pointD: PointF, private val pointE: PointF, private val pointF: PointF, private val flag: Boolean, private val duration: Long) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) : Unit {
        // When PatchProxy reports isSupported, the redirect has handled the call and the state is
        // left untouched.
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24712).isSupported) {
            return
        }
        state.firstAlpha = animation.getAnimatedValue() as Int
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
