package com.ss.android.ugc.gamora.editor.subtitle

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties

class EditSubtitleViewModel : LifecycleAwareViewModel<EditSubtitleState>(), SubtitleViewModelContract {
    override fun createInitialState(): EditSubtitleState = EditSubtitleState()
    /**
     * showDefaultState sets UiPropertiesActive, while showPlaceholderState returns to
     * UiPropertiesDefault, the initial value.
     */
    override fun showDefaultState() = setState {
        it.copy(ui = UiProperties.UiPropertiesActive())
    }

    override fun showPlaceholderState() = setState {
        it.copy(ui = UiProperties.UiPropertiesDefault())
    }
}
