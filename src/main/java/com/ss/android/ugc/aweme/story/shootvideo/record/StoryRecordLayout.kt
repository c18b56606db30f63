package com.ss.android.ugc.aweme.story.shootvideo.record

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView

/**
 * The story record button: a round button that shows the seconds recorded so far and greys out
 * while recording is not allowed.
 */
class StoryRecordLayout(context: Context) : TextView(context) {
    private val background = GradientDrawable().apply { shape = GradientDrawable.OVAL }

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackground(background)
        setTotalRecordTime(0L)
        isEnabled = false
    }

    /** Shows the total recorded time, given in milliseconds, as whole seconds. */
    fun setTotalRecordTime(timeMs: Long) {
        text = "${timeMs / 1000}s"
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        background.setColor(if (enabled) Color.RED else Color.GRAY)
    }
}
