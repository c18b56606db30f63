/*
 * When a long press is active, lifting the finger or cancelling the gesture ends the recording and
 * logs "long_press".
 */
package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener

internal class RecordTouchListener(private val scene: EditAudioRecordScene) : OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val touchEnd = (event != null && event.action == MotionEvent.ACTION_CANCEL) || (event != null && event.action == MotionEvent.ACTION_UP)
        if (touchEnd && scene.isLongPressing) {
            scene.isLongPressing = false
            scene.recordButton.stopLongPressAnimation()
            scene.updateRecordState()
            scene.logRecordEnd("long_press")
        }
        // Returning false leaves the event to the view's own click and long-click handling.
        return false
    }
}
