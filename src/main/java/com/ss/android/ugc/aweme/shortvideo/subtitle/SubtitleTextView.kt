package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView

/**
 * One subtitle line as it is drawn over the video, in the panel's text style: background mode 0
 * draws the text in the colour, any other mode draws white text on the colour; alignment 1 is
 * start, 3 end, any other centre (as the panel's style row shows them).
 */
class SubtitleTextView(context: Context) : TextView(context) {

    fun setFontType(typeface: Typeface) {
        this.typeface = typeface
    }

    fun setBgStyle(bgMode: Int, color: Int) {
        if (bgMode == 0) {
            setTextColor(color)
            setBackgroundColor(0)
        } else {
            setTextColor(-1)
            setBackgroundColor(color)
        }
    }

    fun setAligin(align: Int) {
        gravity = when (align) {
            1 -> Gravity.START
            3 -> Gravity.END
            else -> Gravity.CENTER_HORIZONTAL
        }
    }
}
