package com.ss.android.ugc.aweme.greenscreen

import com.meituan.robust.ChangeQuickRedirect

/** The green screen's stats: holds the patch hook that the reporter checks before each report. */
object GreenScreenStats {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
