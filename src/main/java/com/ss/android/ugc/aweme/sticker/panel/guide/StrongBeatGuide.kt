package com.ss.android.ugc.aweme.sticker.panel.guide

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect

/** The guide of a sticker tagged "strong_beat", for the recording that the context describes. */
class StrongBeatGuide(val effect: Effect, val shortVideoContext: ShortVideoContext) : Guide()
