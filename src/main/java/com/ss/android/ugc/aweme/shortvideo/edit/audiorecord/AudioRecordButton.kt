package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView

/**
 * The voice-over's record button: a red circle with "REC" that shrinks while a tapped recording
 * runs and grows while it is held.
 */
class AudioRecordButton(context: Context) : TextView(context) {
    init {
        text = "REC"
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.RED) }
    }

    fun startClickAnimation() = scaleTo(0.8f)

    fun stopClickAnimation() = scaleTo(1f)

    fun startLongPressAnimation() = scaleTo(1.2f)

    fun stopLongPressAnimation() = scaleTo(1f)

    private fun scaleTo(scale: Float) {
        animate().scaleX(scale).scaleY(scale).setDuration(150).start()
    }
}
