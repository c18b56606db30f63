/*
 * True restores the recorded voice volume and false mutes it to zero. The choice is then stored as
 * needOriginalSound.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import androidx.lifecycle.Observer

internal class VoiceVolumeObserver<T>(private val scene: EditAudioRecordScene) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (null == t) return
        if (t) {
            scene.mVideoPublishEditModel.voiceVolume = scene.recordParam.voiceVolume
        } else {
            scene.mVideoPublishEditModel.voiceVolume = 0.0f
        }
        scene.recordParam.needOriginalSound = t
        // The player is updated only when original sound exists and the scene is not read-only,
        // with -1 as the music argument.
        if (scene.hasOriginalSound && !scene.isReadOnly) {
            scene.updateVolume(-1.0f, scene.mVideoPublishEditModel.voiceVolume)
        }
    }
}
