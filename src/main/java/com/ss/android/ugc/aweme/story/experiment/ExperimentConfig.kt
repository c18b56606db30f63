package com.ss.android.ugc.aweme.story.experiment

import com.meituan.robust.ChangeQuickRedirect

/**
 * Holds the hot-patch redirect field and the split shoot tab's label.
 */
object ExperimentConfig {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /** The split shoot tab's label, which is also its tag in the bottom tab bar. */
    @JvmStatic
    fun getSplitLabel(): String = "分段拍"
}
