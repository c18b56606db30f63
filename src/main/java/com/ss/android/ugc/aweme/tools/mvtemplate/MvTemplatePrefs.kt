/*
 * Reads boolean flags from the mv_template Keva repository; a key that was never set reads as
 * false.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.keva.KevaRepo
import com.ss.android.ugc.aweme.port.`in`.AppContextHolder

object MvTemplatePrefs {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null
    @JvmStatic
    fun readFlag(key: String): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(key), null, quickRedirect, true, 195865)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The repository is looked up on every read with mode 0.
        return KevaRepo.getRepo(AppContextHolder.context, "mv_template", 0).getBoolean(key, false)
    }
}
