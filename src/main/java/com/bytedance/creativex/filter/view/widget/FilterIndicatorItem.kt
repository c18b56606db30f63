package com.bytedance.creativex.filter.view.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

/**
 * One line of the filter indicator: shows a filter's name (or category). A switch either sets the
 * new text at once or fades the old text out and the new one in.
 */
class FilterIndicatorItem(context: Context) : TextView(context) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 28f
        setShadowLayer(4f, 0f, 1f, Color.argb(0x66, 0, 0, 0))
    }

    fun switchText(pre: String?, cur: String?, animate: Boolean) {
        animate().cancel()
        if (!animate) {
            alpha = 1f
            text = cur
            return
        }
        text = pre
        alpha = 1f
        animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction {
            text = cur
            animate().alpha(1f).setDuration(FADE_MILLIS).start()
        }.start()
    }

    private companion object {
        const val FADE_MILLIS = 150L
    }
}
