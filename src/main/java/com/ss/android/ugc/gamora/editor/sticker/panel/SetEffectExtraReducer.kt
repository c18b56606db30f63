/*
 * Reducer that wraps the chosen effect and its extra text in a ValueEvent and puts it in
 * effectExtra; all other fields are copied unchanged.
 */
package com.ss.android.ugc.gamora.editor.sticker.panel

import com.bytedance.jedi.arch.ValueEvent
import com.ss.android.ugc.effectmanager.effect.model.Effect

internal class SetEffectExtraReducer(private val effect: Effect, private val extra: String) : (EditStickerPanelState) -> EditStickerPanelState {
    override fun invoke(state: EditStickerPanelState): EditStickerPanelState {
        return state.copy(effectExtra = ValueEvent(effect to extra))
    }
}
