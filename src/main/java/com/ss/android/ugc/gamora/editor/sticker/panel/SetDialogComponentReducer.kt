/*
 * Reducer returning a copy of the panel state whose dialog component is set to dismiss; other
 * fields carry over.
 */
package com.ss.android.ugc.gamora.editor.sticker.panel

import com.bytedance.ui_component.UiProperties

internal object SetDialogComponentReducer : (EditStickerPanelState) -> EditStickerPanelState {
    override fun invoke(state: EditStickerPanelState): EditStickerPanelState {
        return state.copy(dialogComponent = UiProperties.Dismiss())
    }
}
