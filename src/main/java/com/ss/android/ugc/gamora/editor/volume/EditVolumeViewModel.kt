package com.ss.android.ugc.gamora.editor.volume

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

/**
 * View model of the editor's volume panel, shared by its component and scene: the volumes it
 * shows are the session's, and what the panel sets goes into the session.
 */
class EditVolumeViewModel : LifecycleAwareViewModel<EditVolumeState>(), VolumeService {

    var session: EditSession? = null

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
    }

    fun setMusicVolume(volume: Float) {
        session?.musicVolume = volume
        setState { copy(musicVolume = volume) }
    }
}
