/*
 * Makes a bubble that, when animate is set, scales its content from zero to full size over 300 ms
 * once shown. The timing uses a shared piecewise interpolator.
 */
package com.ss.android.ugc.aweme.editSticker.bubble

import android.animation.TimeInterpolator
import android.view.View

/**
 * A bubble pointing at the sticker; with [animate] it pops in from nothing.
 */
class ArrowBubble(contentView: View, callback: BubbleCallback?, private val animate: Boolean) :
    BubblePopup(contentView, callback) {

    override fun onShown(content: View) {
        if (!animate) return
        content.scaleX = 0f
        content.scaleY = 0f
        content.animate().scaleX(1f).scaleY(1f).setDuration(300L)
            .setInterpolator(BubbleInterpolator.INSTANCE).start()
    }

    private class BubbleInterpolator private constructor() : TimeInterpolator {
        override fun getInterpolation(input: Float): Float {
            // Up to 0.36 the curve runs 11% ahead of linear, and up to 0.56 it leads by 0.04. From
            // 0.56 to 0.8 it eases back: 0.56 maps to about 0.6 and 0.8 to 0.8. Beyond that, or
            // below 0, it is linear.
            return if (input >= 0 && input <= 0.18f) {
                input * 1.11f
            } else if (input >= 0.18f && input <= 0.36f) {
                input * 1.11f
            } else if (input >= 0.36f && input <= 0.56f) {
                input + 0.04f
            } else if (input >= 0.56f && input <= 0.8f) {
                input * 0.833f + 0.1336f
            } else {
                input
            }
        }

        companion object {
            /**
             * One stateless shared instance; the private constructor keeps it the only one.
             */
            val INSTANCE = BubbleInterpolator()
        }
    }
}
