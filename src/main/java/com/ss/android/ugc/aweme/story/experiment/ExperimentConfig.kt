package com.ss.android.ugc.aweme.story.experiment

import com.meituan.robust.ChangeQuickRedirect

/**
 * Holds only the hot-patch redirect field and declares no settings of its own.
 */
object ExperimentConfig {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
