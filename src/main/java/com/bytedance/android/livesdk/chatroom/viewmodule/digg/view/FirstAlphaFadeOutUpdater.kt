/*
 * Serves as a ValueAnimator update listener for one DiggAnimationState, and its only effect is on
 * that state's first alpha. The change becomes visible when the owner view is next invalidated, as
 * the rect listeners do each frame.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.ValueAnimator
import android.graphics.PointF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Writes each animated Int into firstAlpha. Like ComboFirstAlphaDimUpdater, it takes delay first and
 * duration last.
 */
class FirstAlphaFadeOutUpdater(private val delay: Long, private val state: BottomSelfDiggView.DiggAnimationState, private val pointD: PointF, private val pointE: PointF, private val pointF: PointF, private val flag: Boolean, private val duration: Long) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) : Unit {
        // PatchProxy may take over this call; when it reports isSupported, the alpha write is
        // skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24714).isSupported) {
            return
        }
        state.firstAlpha = animation.getAnimatedValue() as Int
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
