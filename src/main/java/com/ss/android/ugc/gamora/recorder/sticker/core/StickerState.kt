/*
 * Closed hierarchy of sticker states; Show carries the Effect being displayed.
 */
package com.ss.android.ugc.gamora.recorder.sticker.core

import com.ss.android.ugc.effectmanager.effect.model.Effect

sealed class StickerState {

    data class Show(
        val effect: Effect
    ) : StickerState()
}
