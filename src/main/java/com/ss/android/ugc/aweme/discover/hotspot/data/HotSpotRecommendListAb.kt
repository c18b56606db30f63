package com.ss.android.ugc.aweme.discover.hotspot.data

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * The customer billboard (recommended spots after the related ones): off by default.
 */
@ABKey("customer_billboard")
object HotSpotRecommendListAb {
    @Group(true)
    const val DISABLED = 0

    @Group
    const val ENABLED = 1
}
