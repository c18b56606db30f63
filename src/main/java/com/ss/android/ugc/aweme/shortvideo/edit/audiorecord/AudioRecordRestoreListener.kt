/*
 * Closes the dialog and rolls the scene's audio back to the parameters saved on the edit model. It
 * then reapplies both volumes and the current recording's audio URL.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener

internal class AudioRecordRestoreListener(private val scene: EditAudioRecordScene) : OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val params = scene.mVideoPublishEditModel.veAudioRecorderParam
        // A current recording that has an index of zero or more is marked needDel and republished,
        // so live-data observers see it.
        if (scene.recordParam.audioRecordIndex >= 0 && scene.recordParam.hasRecord()) {
            scene.recordParam.needDel = true
            scene.mVEVideoPublishEditViewModel.audioRecorderParamLiveData.value = scene.recordParam
        }
        if (params != null) {
            if (params.audioRecordIndex < 0 && params.hasRecord()) {
                scene.mVEVideoPublishEditViewModel.audioRecorderParamLiveData.value = params
            }
            // Saved voice volume comes back only if original sound was on, so a saved 0.8 with
            // needOriginalSound false gives 0f.
            if (params.needOriginalSound) {
                scene.mVideoPublishEditModel.voiceVolume = params.voiceVolume
            } else {
                scene.mVideoPublishEditModel.voiceVolume = 0f
            }
        } else {
            scene.mVideoPublishEditModel.voiceVolume = scene.recordParam.voiceVolume
        }
        val bgmVolume = scene.mVideoPublishEditModel.musicVolume
        // Music volume stays unchanged and only the voice volume is reapplied.
        scene.updateVolume(bgmVolume, scene.mVideoPublishEditModel.voiceVolume)
        scene.applyAudioUrl(scene.recordParam.audioUrl)
    }
}
