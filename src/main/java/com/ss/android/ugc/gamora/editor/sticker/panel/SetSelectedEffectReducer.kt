/*
 * Reducer that pairs the effect with its extras string and stores the pair as a ValueEvent in
 * selectedEffect; it mirrors SetEffectExtraReducer but writes a different field.
 */
package com.ss.android.ugc.gamora.editor.sticker.panel

import com.bytedance.jedi.arch.ValueEvent
import com.ss.android.ugc.effectmanager.effect.model.Effect

internal class SetSelectedEffectReducer(
    private val effect: Effect,
    private val extras: String
) : (EditStickerPanelState) -> EditStickerPanelState {

    override fun invoke(state: EditStickerPanelState): EditStickerPanelState {
        return state.copy(selectedEffect = ValueEvent(effect to extras))
    }

}
