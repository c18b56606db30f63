package com.ss.android.ugc.aweme.effect.download.strategy

import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.Queue

/** Picks the next effect that an effect list downloads, given the ones it is downloading now. */
interface EffectSelector {
    fun isEnabled(): Boolean

    /** Null when nothing is left to download. */
    fun selectNext(queue: Queue<Effect>): Effect?
}
