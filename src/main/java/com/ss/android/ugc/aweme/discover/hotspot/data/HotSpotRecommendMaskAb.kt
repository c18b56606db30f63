package com.ss.android.ugc.aweme.discover.hotspot.data

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * When the next spot is masked: 0 never, 1 when the shown spot is a recommended one, 2 when
 * either spot is.
 */
@ABKey("hot_spot_mask_mode")
object HotSpotRecommendMaskAb {
    @Group(true)
    const val NONE = 0

    @Group
    const val SHOWN_RECOMMENDED = 1

    @Group
    const val ANY_RECOMMENDED = 2
}
