/*
 * Drives the subtitle UI through its state. showDefaultState sets the properties to active, and
 * showPlaceholderState puts back the default ones, which are also the initial state.
 */
package com.ss.android.ugc.gamora.editor.subtitle

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties

class EditSubtitleViewModel : LifecycleAwareViewModel<EditSubtitleState>(), SubtitleViewModelContract {
    override fun createInitialState(): EditSubtitleState = EditSubtitleState()
    override fun showDefaultState() = setState {
        copy(ui = UiProperties.UiPropertiesActive())
    }

    override fun showPlaceholderState() = setState {
        copy(ui = UiProperties.UiPropertiesDefault())
    }
}
