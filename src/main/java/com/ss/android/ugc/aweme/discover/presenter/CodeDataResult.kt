/*
 * Holds an integer code, default 0, and nullable string data as Java-visible fields; toString
 * labels the pair Result.
 */
package com.ss.android.ugc.aweme.discover.presenter

import com.meituan.robust.ChangeQuickRedirect

data class CodeDataResult(@JvmField val code: Int = 0, @JvmField val data: String? = null) {

    override fun toString(): String {
        return "Result(code=$code, data=$data)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
