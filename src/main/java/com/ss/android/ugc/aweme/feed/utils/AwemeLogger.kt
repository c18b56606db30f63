/*
 * Writes an Aweme's toString at debug level through AppLog2. log is the public entry point and
 * delegates to logWithTag with its default tag.
 */
package com.ss.android.ugc.aweme.feed.utils

import android.util.Log

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.log.AppLog2
import kotlin.jvm.JvmStatic

object AwemeLogger {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmStatic
    fun log(aweme: Aweme?) {
        if(PatchProxy.proxy(arrayOf<Any?>(aweme), null, changeQuickRedirect, true, 107074).isSupported) {
            return
        }
        logWithTag(aweme)
    }
    @JvmStatic
    private fun logWithTag(aweme: Aweme?, tag: String? = "Aweme") {
        if(PatchProxy.proxy(arrayOf<Any?>(aweme, tag), null, changeQuickRedirect, true, 107072).isSupported) {
            return
        }
        // A null aweme logs the literal "null aweme" instead of failing.
        AppLog2.log(Log.DEBUG, tag, aweme?.toString() ?: "null aweme")
    }
}
