package com.ss.android.ugc.gamora.editor.sticker.panel

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * View model of the editor's info-sticker panel: the picked sticker with its extra text, and the
 * one-shot events of a failed extras fetch (no usable effect, or the fetch itself failed).
 */
class EditStickerPanelViewModel : LifecycleAwareViewModel<EditStickerPanelState>() {

    override fun createInitialState(): EditStickerPanelState = EditStickerPanelState()

    fun onEffectSelected(effect: Effect, extra: String) {
        setState { SetSelectedEffectReducer(effect, extra)(this) }
    }

    fun setEmptyEvent() {
        setState { SetEmptyEventReducer(this) }
    }

    fun setFailureEvent() {
        setState { SetFailureEventReducer(this) }
    }

    class EmptyEffectException : Exception()

    class FetchFailedException : Exception()
}
