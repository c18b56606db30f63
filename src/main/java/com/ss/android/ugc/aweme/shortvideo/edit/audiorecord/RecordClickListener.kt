/*
 * A throttled click toggles isRecording, starting or stopping the button animation and the
 * recording, and logs the change with the source "click".
 */
package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import android.view.View
import com.ss.android.ugc.aweme.ThrottledClickListener

internal class RecordClickListener(private val scene: EditAudioRecordScene) : ThrottledClickListener() {
    public override fun doClick(view: View) {
        if (scene.isRecording) {
            scene.isRecording = false
            scene.recordButton.stopClickAnimation()
            scene.updateRecordState()
            scene.logRecordEnd("click")
        } else {
            scene.isRecording = true
            scene.recordButton.startClickAnimation()
            scene.startRecord(true)
            scene.logRecordStart("click")
        }
    }
}
