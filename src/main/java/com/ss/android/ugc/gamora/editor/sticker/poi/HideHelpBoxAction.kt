/*
 * A reducer that returns a copy of the state with a new help-box event object and all other fields
 * unchanged.
 */
package com.ss.android.ugc.gamora.editor.sticker.poi

import com.bytedance.jedi.arch.ClearAudioEffectAction

object HideHelpBoxAction : (EditPoiStickerState) -> EditPoiStickerState {
    override fun invoke(state: EditPoiStickerState): EditPoiStickerState {
        return state.copy(hideHelpBoxEvent = ClearAudioEffectAction())
    }
}
