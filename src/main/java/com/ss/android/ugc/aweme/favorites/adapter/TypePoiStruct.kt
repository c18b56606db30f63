/*
 * Immutable pair of an Int type and an arbitrary data value; PoiCollectListHeadViewHolder reads
 * the data as an Int header code. Equals, hashCode and toString are written out, and each one
 * first asks the Robust patch proxy, which can return its own result in place of the body.
 */
package com.ss.android.ugc.aweme.favorites.adapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class TypePoiStruct(@JvmField val type: Int, @JvmField val data: Any?) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            96763
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // Equality requires the other object to be a TypePoiStruct with an equal type and data
        // compared by ==, so null data equals only null data.
        if (this === other) {
            return true
        }
        if (other !is TypePoiStruct) {
            return false
        }
        if (type == other.type && data == other.data) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            96761
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // This agrees with equals: type 2 with null data gives 31*2+0 = 62, and Int overflow wraps
        // without error.
        return ((31 * type + (data?.hashCode() ?: 0)))
    }

    override fun toString(): String {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            96765
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // For example, type 1 with data 0 gives "TypePoiStruct(type=1, data=0)".
        return "TypePoiStruct(type=" + type + ", data=" + data + ')'
    }
}
