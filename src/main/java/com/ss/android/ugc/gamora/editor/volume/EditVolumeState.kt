package com.ss.android.ugc.gamora.editor.volume

import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState

/** The volume panel's state: whether it shows, and the volumes of the recorded sound and the music (0 to 1). */
data class EditVolumeState(
    override val ui: UiProperties = UiProperties.UiPropertiesDefault(),
    val voiceVolume: Float = 0f,
    val musicVolume: Float = 0f
) : UiState(ui)
