/*
 * Reducer that records whether the panel should show, wrapped as a boolean event in panelShown of
 * a copied state.
 */
package com.ss.android.ugc.gamora.editor.sticker.panel

import com.bytedance.jedi.arch.JediBooleanEvent

internal class SetPanelShownReducer(private val show: Boolean) : (EditStickerPanelState) -> EditStickerPanelState {
    override fun invoke(state: EditStickerPanelState): EditStickerPanelState {
        return state.copy(panelShown = JediBooleanEvent(show))
    }
}
