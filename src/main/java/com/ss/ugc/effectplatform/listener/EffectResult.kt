package com.ss.ugc.effectplatform.listener

import com.ss.ugc.effectplatform.model.Effect

/**
 * The end of an effect download: the effect when it is ready, else the error.
 */
data class EffectResult(
    val effect: Effect?,
    val error: Exception? = null
)
