package com.ss.android.ugc.aweme.discover.hotspot.data

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * The guide to a spot's related words: 0 off, 1 after one second, 2 after five seconds.
 */
@ABKey("enable_hotspot_group_guide")
object RelatedHotSpotAb {
    @Group(true)
    const val DISABLED = 0

    @Group
    const val ENABLED = 1
}
