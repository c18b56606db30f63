/*
 * Reads the studio_new_mv_page_style experiment as an Int and wraps it in predicates for its four
 * page-style groups. Each predicate reads value anew, so each one queries the manager again.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * MV 页面样式 A/B 方案
 */
@ABKey(value = "studio_new_mv_page_style")
object MvFeedOptimizePlan {

    @Group
    const val MV_OLD = 0

    @Group
    const val MV_FEED_JUMP_DETAIL_PAGE = 1

    @Group(value = true)
    const val MV_FEED_JUMP_CHOOSE_PAGE = 2

    @Group
    const val CUTSAME_FEED = 3

    /**
     * Falls back to MV_FEED_JUMP_CHOOSE_PAGE (2).
     */
    @JvmStatic
    val value: Int
        get() = ABMockManager.getInstance().getIntValue(
            MvFeedOptimizePlan::class.java, true, "studio_new_mv_page_style", 31744,
            MV_FEED_JUMP_CHOOSE_PAGE
        )

    @JvmStatic
    fun isMvOldTheme() =
        value == MV_OLD

    /**
     * True for both 1 and 2, so it holds under the fallback; 0, 3 or any unknown number give
     * false.
     */
    @JvmStatic
    fun isMvFeedTheme() =
        value == MV_FEED_JUMP_DETAIL_PAGE || value == MV_FEED_JUMP_CHOOSE_PAGE

    @JvmStatic
    fun isMvFeedJumpDetailPage() = value == MV_FEED_JUMP_DETAIL_PAGE

    @JvmStatic
    fun isCutSameFeedTheme() = value == CUTSAME_FEED

    /**
     * Returns the string "1" only for CUTSAME_FEED (3), otherwise "0".
     */
    @JvmStatic
    fun useMvRecommend() = if (isCutSameFeedTheme()) "1" else "0"
}
