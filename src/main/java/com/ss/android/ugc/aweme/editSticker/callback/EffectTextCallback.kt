/*
 * Reports edits to an effect text's size, color, text and font. It also reports when its tracking
 * parameters are shown, changed, removed, hidden or cleared.
 */
package com.ss.android.ugc.aweme.editSticker.callback

interface EffectTextCallback {
    fun onSizeChanged(size: Int)
    fun onColorChanged(color: Int)
    fun onTextChanged(text: String)
    fun onFontChanged(fontId: String)
    fun onParamsShown(params: EffectTextMobParams)
    fun onParamsChanged(params: EffectTextMobParams)
    fun onParamsRemoved(params: EffectTextMobParams)
    fun onParamsHidden(params: EffectTextMobParams)
    fun onParamsCleared(params: EffectTextMobParams)
}
