/*
 * Declares the beauty API that a recording component exposes. It combines ComponentApi and
 * BeautyOperations with beauty, makeup and face-detection toggles, filter selection, config and a
 * live stream of beauty events.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

import com.bytedance.als.ComponentApi
import com.bytedance.als.SafeLiveData
import com.ss.android.ugc.aweme.tools.beauty.config.BeautyConfigSource
import com.ss.android.ugc.aweme.tools.beauty.service.BeautyOperations

interface RecordBeautyView : ComponentApi, BeautyOperations {
    fun resetBeauty()

    fun setBeautyEnabled2(enabled: Boolean)

    val beautySequences: SafeLiveData<BeautyEvent>

    val beautyConfig: BeautyConfigSource

    fun setFaceDetectionEnabled(enabled: Boolean)

    fun setFilterId(filterId: String)

    val isBeautyEnabled: Boolean

    fun setMakeupEnabled2(enabled: Boolean)
}
