/*
 * A reducer that copies the state with viewAlpha replaced by the value given at construction.
 */
package com.ss.android.ugc.gamora.editor.sticker.poi

class SetViewAlphaAction(private val value: Float) : (EditPoiStickerState) -> EditPoiStickerState {
    override fun invoke(state: EditPoiStickerState): EditPoiStickerState {
        return state.copy(viewAlpha = value)
    }
}
