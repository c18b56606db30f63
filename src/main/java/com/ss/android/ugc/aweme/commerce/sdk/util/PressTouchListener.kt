/*
 * A single shared touch listener that starts the press animation on finger down and the release
 * animation on up or cancel.
 */
package com.ss.android.ugc.aweme.commerce.sdk.util

import android.view.MotionEvent
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object PressTouchListener : View.OnTouchListener {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(v, event), this, changeQuickRedirect, false, 70347)
        if (result.isSupported) {
            // A patched implementation's result replaces the normal handling entirely.
            return result.result as Boolean
        }
        // Every branch returns false, so the event is never consumed and the view's own click and
        // long-press handling still runs after the animation starts.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                TouchAnimationHelper.animatePress(true, v)
                return false
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                TouchAnimationHelper.animatePress(false, v)
                return false
            }
            else -> return false
        }
    }
}
