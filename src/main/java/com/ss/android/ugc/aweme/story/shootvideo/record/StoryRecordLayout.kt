package com.ss.android.ugc.aweme.story.shootvideo.record

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.widget.TextView
import com.ss.android.ugc.aweme.shortvideo.widget.RecordLayout

/**
 * The story record button: a round button that shows the seconds recorded so far and greys out
 * while recording is not allowed. While enabled, holding it records a clip (recordListener).
 */
class StoryRecordLayout(context: Context) : TextView(context) {
    var recordListener: RecordLayout.RecordListener? = null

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

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = recordListener
        if (!isEnabled || listener == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> listener.onRecordStart()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener.onRecordEnd()
        }
        return true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        background.setColor(if (enabled) Color.RED else Color.GRAY)
    }
}
