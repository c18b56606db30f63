package com.ss.android.ugc.asve.recorder.effect

/** The recorder's effects as the filter repository reads them: a filter's current intensity. */
interface EffectController {
    fun getFilterIntensity(filterPath: String): Float
}
