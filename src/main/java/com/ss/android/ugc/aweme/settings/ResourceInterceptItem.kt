/*
 * Holds a url, channel and file name as a data class. Its equals, hashCode and toString each let a
 * Robust redirect answer first, and otherwise compare, hash or print all three fields.
 */
package com.ss.android.ugc.aweme.settings

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class ResourceInterceptItem(
    @JvmField var url: String? = null,
    @JvmField var channel: String? = null,
    @JvmField var fileName: String? = null) {

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 167800)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The same reference is equal at once. A null or a different type is not equal. Otherwise
        // all three fields must match, with nulls matching nulls.
        if (this !== other) {
            if (other is ResourceInterceptItem) {
                if (url == other.url && channel == other.channel && fileName == other.fileName) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 167799)
        if (result.isSupported) {
            return result.result as Int
        }
        val urlHash = url?.hashCode() ?: 0
        val channelHash = channel?.hashCode() ?: 0
        val fileNameHash = fileName?.hashCode() ?: 0
        // Null fields count as 0. For url null, channel "a" and fileName null this gives
        // (0*31+97)*31+0 = 3007, and large values wrap on Int overflow.
        return (urlHash * 31 + channelHash) * 31 + fileNameHash
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 167801)
        if (result.isSupported) {
            return result.result as String
        }
        return "ResourceInterceptItem(url=$url, channel=$channel, fileName=$fileName)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
