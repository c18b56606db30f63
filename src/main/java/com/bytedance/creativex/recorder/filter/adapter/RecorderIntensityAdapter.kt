/*
 * Adapts an EffectController to FilterValueProvider, answering each value query with the
 * recorder's intensity for that filter path.
 */
package com.bytedance.creativex.recorder.filter.adapter

import com.ss.android.ugc.aweme.filter.repository.api.FilterValueProvider
import com.ss.android.ugc.asve.recorder.effect.EffectController

class RecorderIntensityAdapter(private val recorder: EffectController) : FilterValueProvider {
    override fun getFilterValue(filterPath: String): Float {
        return recorder.getFilterIntensity(filterPath)
    }
}
