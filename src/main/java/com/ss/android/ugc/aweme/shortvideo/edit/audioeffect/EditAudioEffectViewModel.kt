package com.ss.android.ugc.aweme.shortvideo.edit.audioeffect

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties

/** View model of the audio effect panel, the api its component hands out: showing it opens the panel. */
class EditAudioEffectViewModel : LifecycleAwareViewModel<EditAudioEffectState>(), AudioEffectService {

    override fun createInitialState(): EditAudioEffectState = EditAudioEffectState()

    fun show() = setState { copy(ui = UiProperties.Visible()) }

    fun hide() = setState { copy(ui = UiProperties.Default()) }
}
