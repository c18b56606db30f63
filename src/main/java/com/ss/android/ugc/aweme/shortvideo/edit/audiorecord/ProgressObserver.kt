/*
 * Enables the record button when indexPosition finds no recorded segment at the playhead, and dims
 * and disables it inside one unless read-only.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import androidx.lifecycle.Observer

internal class ProgressObserver<T>(private val scene: EditAudioRecordScene) : Observer<Long> {
    override fun onChanged(t: Long?) {
        if (null == t) return
        // The Long is narrowed to Int before the lookup.
        var startPosition = scene.recordProgressView.indexPosition(t.toInt())
        if (-1 == startPosition) {
            scene.recordButton.alpha = 1.0f
            scene.recordButton.isEnabled = true
            scene.recordHintView.setText(2131561532)
        } else {
            // The playhead is inside an already recorded segment
            if (!scene.isReadOnly) {
                scene.recordButton.alpha = 0.5f
                scene.recordButton.isEnabled = false
                scene.recordHintView.setText(2131561469)
            }
        }
    }
}
