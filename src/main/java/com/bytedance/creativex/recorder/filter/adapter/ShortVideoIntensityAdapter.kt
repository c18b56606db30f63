/*
 * Adapts a RecordControl to FilterValueProvider, returning the float parameter stored under the
 * filter path as that filter's value.
 */
package com.bytedance.creativex.recorder.filter.adapter

import com.ss.android.ugc.aweme.filter.repository.api.FilterValueProvider
import com.ss.android.ugc.aweme.shortvideo.recordcallback.RecordControl

class ShortVideoIntensityAdapter(private val recordControl: RecordControl) : FilterValueProvider {
    override fun getFilterValue(filterPath: String): Float {
        return recordControl.getFloatParam(filterPath)
    }
}
