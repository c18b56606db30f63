/*
 * Immutable state pairing the selected media with ui properties passed on to UiState; by default
 * nothing is selected and the ui is default.
 */
package com.ss.android.ugc.gamora.editor.statusBackground

import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiProperties.UiPropertiesDefault
import com.bytedance.ui_component.UiState
import com.ss.android.ugc.aweme.music.media.model.MediaModel

data class StatusBackgroundState(
    val selected: MediaModel? = null,
    override val ui: UiProperties = UiPropertiesDefault()
) : UiState(ui)
