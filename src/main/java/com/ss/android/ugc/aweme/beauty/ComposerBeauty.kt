package com.ss.android.ugc.aweme.beauty

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * One beauty item of the composer panel: the effect that carries it and whether it can be picked.
 */
class ComposerBeauty(val effect: Effect, var enable: Boolean = true)
