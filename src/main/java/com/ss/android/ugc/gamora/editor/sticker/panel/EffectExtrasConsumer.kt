/*
 * Hands each emitted effect and its extra text to the view model's onEffectSelected, unpacking the
 * pair in order.
 */
package com.ss.android.ugc.gamora.editor.sticker.panel

import com.ss.android.ugc.effectmanager.effect.model.Effect
import io.reactivex.functions.Consumer

internal  class EffectExtrasConsumer(val model: EditStickerPanelViewModel) :
    Consumer<Pair<Effect, String>> {
    override fun accept(t: Pair<Effect, String>) {
        model.onEffectSelected(t.first, t.second)
    }
}
