/*
 * Contract for animating a bubble view in or out in a given direction, with optional start and end
 * notifications.
 */
package com.ss.android.ugc.aweme.editSticker.bubble

import android.view.View

interface BubbleAnimator {
    fun onPrepare()
    fun show(view: View, direction: Int, listener: AnimationListener?)
    fun hide(view: View, direction: Int, listener: AnimationListener?)
    interface AnimationListener {
        fun onStart()
        fun onEnd()
    }
}
