/*
 * Drives state.firstScale from a Float animator; the scale is not applied here but is picked up by
 * PrimaryRectUpdateListener or SecondaryRectUpdateListener on their next update.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.ValueAnimator
import android.graphics.PointF
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ComboFirstScaleSettleUpdater(private val state: BottomSelfDiggView.DiggAnimationState, private val pointC: PointF, private val pointD: PointF, private val pointE: PointF, private val flag: Boolean, private val delay: Long) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) : Unit {
        // A supported PatchProxy result means the redirect replaced this update, so firstScale
        // keeps its previous value.
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 24711).isSupported) {
            return
        }
        state.firstScale = animation.getAnimatedValue() as Float
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
