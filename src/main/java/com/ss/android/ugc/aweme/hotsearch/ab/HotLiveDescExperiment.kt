/*
 * Declares the two integer variants of an A/B key: OLD_STYLE is 0 and carries Group(true), and
 * NEW_STYLE is 1.
 */
package com.ss.android.ugc.aweme.hotsearch.ab

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("show_hot_and_live_desc_douyin")
object HotLiveDescExperiment {
    @Group(true)
    const val OLD_STYLE = 0
    @Group
    const val NEW_STYLE = 1
}
