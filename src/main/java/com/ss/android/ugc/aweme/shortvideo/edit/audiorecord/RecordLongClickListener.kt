/*
 * Starts recording on long press and sets isLongPressing so RecordTouchListener ends it on
 * release. Returning true consumes the event.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import android.view.View
import android.view.View.OnLongClickListener

internal class RecordLongClickListener(private val scene: EditAudioRecordScene) : OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        scene.isLongPressing = true
        scene.recordButton.startLongPressAnimation()
        scene.startRecord(true)
        scene.logRecordStart("long_press")
        return true
    }
}
