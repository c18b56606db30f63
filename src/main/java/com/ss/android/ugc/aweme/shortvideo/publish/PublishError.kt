/*
 * Describes a publishing failure: its error code and stage, whether it is recoverable, and an
 * optional cause and payload.
 */
package com.ss.android.ugc.aweme.shortvideo.publish

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PublishError(val errorCode: String,
                   val stage: String,
                   val recoverable: Boolean,
                   val cause: Throwable?,
                   val payload: Any?) {
    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178220)
        if (result.isSupported) {
            return result.result as String
        }
        // Only errorCode and stage are printed: code E1 at stage upload gives "errorCode:E1
        // stage:upload", leaving out the cause and payload.
        val builder = StringBuilder()
        builder.append("errorCode:")
        builder.append(errorCode)
        builder.append(" stage:")
        builder.append(stage)
        return builder.toString()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
