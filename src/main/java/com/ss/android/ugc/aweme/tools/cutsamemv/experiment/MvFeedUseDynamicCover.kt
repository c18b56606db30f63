package com.ss.android.ugc.aweme.tools.cutsamemv.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * Whether the MV feed shows a template's dynamic (animated) cover when it has one.
 */
@ABKey("mv_feed_use_dynamic_cover")
object MvFeedUseDynamicCover {
    @JvmField
    @Group(isDefault = true)
    val ENABLE = true

    @JvmField
    @Group
    val DISABLE = false
}
