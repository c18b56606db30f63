package com.ss.android.ugc.aweme.discover.mixfeed.ui

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * The emphasized style of hot-spot cards: off by default.
 */
@ABKey("hot_spot_emphasize_style")
object HotSpotEmphaSizeStyle {
    @Group(true)
    const val DISABLED = 0

    @Group
    const val ENABLED = 1
}
