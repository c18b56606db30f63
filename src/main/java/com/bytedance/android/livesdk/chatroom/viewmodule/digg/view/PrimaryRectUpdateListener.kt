/*
 * Places both rects of a DiggAnimationState around a point that a PointF-valued ValueAnimator
 * moves each frame, then asks the owner view to redraw. Sizes are firstRectBaseSize and
 * secondRectBaseSize times the scales last written into the same state by the scale updaters.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.ValueAnimator
import android.graphics.PointF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PrimaryRectUpdateListener(private val state: BottomSelfDiggView.DiggAnimationState, private val pointC: PointF, private val pointD: PointF, private val pointE: PointF) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) : Unit{
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24701).isSupported) {
            return
        }
        // The animator must emit PointF values, for example from ValueAnimator.ofObject with a
        // PointF evaluator; otherwise this cast throws ClassCastException.
        val p = animation.getAnimatedValue() as PointF

        // Both rects stay centered on the animated point, sized by their scale
        state.firstRect.left = p.x - BottomSelfDiggView.firstRectBaseSize * state.firstScale / 2f
        // Example: point (200, 300), base size 40 and firstScale 1.5 give a side of 60, so left is
        // 170, top 270, right 230 and bottom 330.
        state.firstRect.top = p.y - BottomSelfDiggView.firstRectBaseSize * state.firstScale / 2f
        state.firstRect.right = state.firstRect.left + BottomSelfDiggView.firstRectBaseSize * state.firstScale
        state.firstRect.bottom = state.firstRect.top + BottomSelfDiggView.firstRectBaseSize * state.firstScale

        state.secondRect.left = p.x - BottomSelfDiggView.secondRectBaseSize * state.secondScale / 2f
        state.secondRect.top = p.y - BottomSelfDiggView.secondRectBaseSize * state.secondScale / 2f
        state.secondRect.right = state.secondRect.left + BottomSelfDiggView.secondRectBaseSize * state.secondScale
        state.secondRect.bottom = state.secondRect.top + BottomSelfDiggView.secondRectBaseSize * state.secondScale

        // Redraw is requested here each frame; the alpha and scale updaters shown do not
        // invalidate on their own.
        state.ownerView.invalidate()
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
