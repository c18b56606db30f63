package com.ss.android.ugc.aweme.story

import com.meituan.robust.ChangeQuickRedirect

/**
 * Robust hotfix redirect slot for the activity start helper.
 */
object StartActivityPatchHolder {
    /**
     * Static patch slot read by StartActivityRunnable, separate from its own slot.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
