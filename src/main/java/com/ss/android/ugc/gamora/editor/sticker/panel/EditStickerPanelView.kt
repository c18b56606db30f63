package com.ss.android.ugc.gamora.editor.sticker.panel

import com.bytedance.als.ComponentApi
import com.ss.android.ugc.aweme.port.`in`.PoiSelectService
import com.ss.android.ugc.aweme.infoSticker.InfoStickerView
import com.ss.android.ugc.effectmanager.effect.model.Effect

 /**
  * Exposes panel operations as a ComponentApi. A selection carries the effect with its extra text.
  */
 interface EditStickerPanelView : ComponentApi {
    fun onStickerChanged(callback: InfoStickerView.EffectCallback)
    fun onEffectSelected(effect: Effect, extra: String)
    fun setPanelShown(panelShown: Boolean)

    fun hide() = setPanelShown(false)
    fun onPanelDismissed()

    /** Opens the panel to pick a place for the poi sticker; [callback] hears of it. */
    fun setPoiCallback(callback: PoiSelectService.PoiSelectCallback)
}
