package com.ss.android.ugc.gamora.recorder.sticker.game

import com.ss.android.ugc.effectmanager.effect.model.Effect

/** A game sticker's shown state: [show] false once the game stops ([effect] the last one shown). */
data class ShowEffect(val effect: Effect?, val show: Boolean)
