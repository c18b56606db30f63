package com.ss.android.ugc.aweme.tools.mvtemplate

import com.meituan.robust.ChangeQuickRedirect

/**
 * Holds only the patch redirect. This object has no other state.
 */
object MvTemplateHolder {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null
}
