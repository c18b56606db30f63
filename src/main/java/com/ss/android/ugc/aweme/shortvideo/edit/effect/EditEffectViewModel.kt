package com.ss.android.ugc.aweme.shortvideo.edit.effect

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState

/** The effect panel's state: only whether it shows. */
data class EditEffectState(override val ui: UiProperties = UiProperties.Default()) : UiState(ui)

/** View model of the editor's effect panel (EditEffectComponent): showing it opens the panel, hiding it closes it. */
class EditEffectViewModel : LifecycleAwareViewModel<EditEffectState>() {

    override fun createInitialState(): EditEffectState = EditEffectState()

    fun show() = setState { copy(ui = UiProperties.Visible()) }

    fun hide() = setState { copy(ui = UiProperties.Default()) }
}
