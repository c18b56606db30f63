package com.ss.android.ugc.gamora.editor.volume

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import dmt.av.video.VEVideoPublishEditViewModel

/**
 * View model of the editor's volume panel, shared by its component and scene: the volumes it
 * shows are the session's, and what the panel sets goes into the session and, as volume changes,
 * to the page's player.
 */
class EditVolumeViewModel : LifecycleAwareViewModel<EditVolumeState>(), VolumeService {

    var session: EditSession? = null

    /** The page's player state, which the volumes set here are posted to. */
    var publishEditViewModel: VEVideoPublishEditViewModel? = null

    override fun createInitialState(): EditVolumeState = EditVolumeState()

    /** Opens the panel on the session's volumes. */
    override fun show() {
        val session = session
        setState {
            copy(
                ui = UiProperties.Visible(),
                voiceVolume = session?.voiceVolume ?: voiceVolume,
                musicVolume = session?.musicVolume ?: musicVolume
            )
        }
    }

    fun hide() {
        setState { copy(ui = UiProperties.Default()) }
    }

    fun setVoiceVolume(volume: Float) {
        session?.voiceVolume = volume
        setState { copy(voiceVolume = volume) }
        applyVolumes(volume, -1f)
    }

    fun setMusicVolume(volume: Float) {
        session?.musicVolume = volume
        setState { copy(musicVolume = volume) }
        applyVolumes(-1f, volume)
    }

    /** A stitch's sound goes by the spans EditVolumeHelper sets; any other edit's by whole tracks (-1: unchanged). */
    private fun applyVolumes(voiceVolume: Float, musicVolume: Float) {
        val session = session ?: return
        val player = publishEditViewModel ?: return
        if (session.stitchParams != null) {
            EditVolumeHelper.applyVolumes(voiceVolume, musicVolume, session, player)
            return
        }
        if (voiceVolume != -1f) player.volumeChangeOpLiveData.value = VEVolumeChangeOp.ofVoice(voiceVolume)
        if (musicVolume != -1f) player.volumeChangeOpLiveData.value = VEVolumeChangeOp.ofMusic(musicVolume)
    }
}
