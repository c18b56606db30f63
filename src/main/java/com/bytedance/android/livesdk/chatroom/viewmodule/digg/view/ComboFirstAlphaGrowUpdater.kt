/*
 * Feeds the animated Int of a ValueAnimator into state.firstAlpha on every frame; nothing is drawn
 * here, and the new alpha takes effect when the owner view next redraws.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.ValueAnimator
import android.graphics.PointF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ComboFirstAlphaGrowUpdater(private val state: BottomSelfDiggView.DiggAnimationState, private val pointC: PointF, private val pointD: PointF, private val pointE: PointF, private val flag: Boolean, private val delay: Long) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) : Unit {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24713).isSupported) {
            return
        }
        // The animator must emit Int values, as from ValueAnimator.ofInt; a Float would make this
        // cast throw ClassCastException.
        state.firstAlpha = animation.getAnimatedValue() as Int
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
