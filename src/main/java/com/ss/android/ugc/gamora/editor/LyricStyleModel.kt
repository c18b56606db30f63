package com.ss.android.ugc.gamora.editor

import com.ss.android.ugc.effectmanager.effect.model.Effect

/** A lyric sticker style picked in the lyric panel: the effect that draws the lyrics. */
data class LyricStyleModel(val effect: Effect)
