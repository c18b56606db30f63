/*
 * Reducer that puts a newly built event object into temperatureErrorEvent of a copied state,
 * leaving every other field as it was.
 */
package com.ss.android.ugc.gamora.editor.sticker.panel

import com.bytedance.jedi.arch.ClearAudioEffectAction

internal object SetFailureEventReducer : (EditStickerPanelState) -> EditStickerPanelState {
    override fun invoke(state: EditStickerPanelState): EditStickerPanelState {
        return state.copy(temperatureErrorEvent = ClearAudioEffectAction())
    }
}
