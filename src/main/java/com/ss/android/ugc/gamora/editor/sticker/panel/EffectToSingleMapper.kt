/*
 * Maps each incoming effect to the stream that the view model's createExtraSingle builds for it,
 * leaving all the work to the model.
 */
package com.ss.android.ugc.gamora.editor.sticker.panel

import com.ss.android.ugc.effectmanager.effect.model.Effect
import io.reactivex.Single
import io.reactivex.functions.Function

internal class EffectToSingleMapper(val model: EditStickerPanelViewModel) :
    Function<Effect, Single<*>> {
    override fun apply(effect: Effect): Single<*> {
        return model.createExtraSingle(effect)
    }

}
