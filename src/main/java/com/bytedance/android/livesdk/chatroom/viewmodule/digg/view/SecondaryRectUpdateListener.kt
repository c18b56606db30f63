/*
 * Centers both rects of a DiggAnimationState on a PointF moved by a ValueAnimator and invalidates
 * the owner view each frame. It works like PrimaryRectUpdateListener, but sizes the rects from
 * firstRectDelayedSize and secondRectDelayedSize. These sizes are still multiplied by the
 * firstScale and secondScale that the scale updaters keep in the same state.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.ValueAnimator
import android.graphics.PointF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SecondaryRectUpdateListener(private val state: BottomSelfDiggView.DiggAnimationState, private val pointC: PointF, private val pointD: PointF, private val pointE: PointF, private val flag: Boolean, private val delay: Long) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) : Unit {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24708).isSupported) {
            return
        }
        // A non-PointF animated value makes this cast throw ClassCastException.
        val p = animation.getAnimatedValue() as PointF

        // Both rects stay centered on the animated point, sized by their scale
        state.firstRect.left = p.x - BottomSelfDiggView.firstRectDelayedSize * state.firstScale / 2f
        state.firstRect.top = p.y - BottomSelfDiggView.firstRectDelayedSize * state.firstScale / 2f
        // Right and bottom are derived from left and top, so each rect's side is exactly size
        // times scale; with a size of 30 and a scale of 2 the side is 60.
        state.firstRect.right = state.firstRect.left + BottomSelfDiggView.firstRectDelayedSize * state.firstScale
        state.firstRect.bottom = state.firstRect.top + BottomSelfDiggView.firstRectDelayedSize * state.firstScale

        state.secondRect.left = p.x - BottomSelfDiggView.secondRectDelayedSize * state.secondScale / 2f
        state.secondRect.top = p.y - BottomSelfDiggView.secondRectDelayedSize * state.secondScale / 2f
        state.secondRect.right = state.secondRect.left + BottomSelfDiggView.secondRectDelayedSize * state.secondScale
        state.secondRect.bottom = state.secondRect.top + BottomSelfDiggView.secondRectDelayedSize * state.secondScale

        state.ownerView.invalidate()
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
