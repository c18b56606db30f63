/*
 * Pairs an Int icon with a nullable app name; data-class equality compares both.
 */
package com.ss.android.ugc.aweme.account.login.twostep

import com.meituan.robust.ChangeQuickRedirect

data class AppItem(val appIcon: Int, val appName: String?) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
