/*
 * Unpacks a three-value selection into an effect, a latitude and a longitude, and returns the
 * model's stream that fetches that effect's extras.
 */
package com.ss.android.ugc.gamora.editor.sticker.panel

import com.bytedance.jedi.arch.Selector3
import com.ss.android.ugc.effectmanager.effect.model.Effect
import io.reactivex.Single
import io.reactivex.functions.Function

internal class PairToEffectSingleMapper(val model: EditStickerPanelViewModel) :
    Function<Selector3<*, *, *>, Single<*>> {
    override fun apply(pair: Selector3<*, *, *>): Single<*> {
        val effect = pair.a as Effect
        // Any Number is accepted and widened, so an Int 30 becomes 30.0.
        val latitude = (pair.b as Number).toDouble()
        val longitude = (pair.c as Number).toDouble()

        return model.createEffectExtrasSingle(effect, latitude, longitude)
    }

}
