/*
 * Pushes volume change ops to the edit view model's LiveData based on the session's stitch params:
 * without stitch params nothing happens; PGC music with a non-negative start gets whole-track
 * voice and music ops; otherwise the voice track is split into a music-volume segment, a 100-unit
 * muted gap and a voice-volume segment. A volume of -1 skips its op.
 */
package com.ss.android.ugc.gamora.editor.volume

import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import dmt.av.video.VEVideoPublishEditViewModel
import kotlin.jvm.JvmStatic

/**
 * 编辑器音量相关的helper
 */
object EditVolumeHelper {

    @JvmStatic
    fun applyVolumes(voiceVolume: Float, musicVolume: Float, videoPublishEditModel: EditSession, publishEditViewModel: VEVideoPublishEditViewModel) {
        val stitchParams = videoPublishEditModel.stitchParams ?: return
        if (stitchParams.isPGCMusic && stitchParams.musicStart >= 0) {
            if (voiceVolume != -1f) publishEditViewModel.volumeChangeOpLiveData.setValue(VEVolumeChangeOp.ofVoice(voiceVolume))
            if (musicVolume != -1f) publishEditViewModel.volumeChangeOpLiveData.setValue(VEVolumeChangeOp.ofMusic(musicVolume))
        } else {
            // Example: a stitch duration of 3000 and a maxDuration of 15000 give the segments
            // 0–3000, 3000–3100 (muted) and 3100–15000.
            val pointA = stitchParams.duration.toInt()
            val pointB = videoPublishEditModel.maxDuration.toInt()
            //A点之前使用musicVolume，A点到A点+100之间静音，之后到B点使用voiceVolume
            if (musicVolume != -1f) publishEditViewModel.volumeChangeOpLiveData.setValue(VEVolumeChangeOp.ofVoice(musicVolume, 0, pointA, 1))
            // The muted gap is always sent, even when both volumes are -1.
            publishEditViewModel.volumeChangeOpLiveData.setValue(VEVolumeChangeOp.ofVoice(0f, pointA, pointA + 100, 3))
            if (voiceVolume != -1f) publishEditViewModel.volumeChangeOpLiveData.setValue(VEVolumeChangeOp.ofVoice(voiceVolume, pointA + 100, pointB, 2))
        }
    }
}
