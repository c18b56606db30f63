/*
 * Immutable record of an Int type, a single data value and an optional list for the favorites
 * collection. Equals, hashCode and toString each call the Robust patch proxy first and return its
 * result when it is supported; otherwise they compare, hash and print all three fields.
 */
package com.ss.android.ugc.aweme.favorites.collection

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class CollectionData(@JvmField val type: Int, @JvmField val data: Any?, @JvmField val listData: List<Any>?) {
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
            96790
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) {
            return true
        }
        if (other !is CollectionData) {
            return false
        }
        // All three fields must match; listData is compared with List equality, element by element
        // in order, and two null lists count as equal.
        if (type == other.type && data == other.data && listData == other.listData) {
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
            96789
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // Fields are folded left to right with factor 31: type 1 with null data and null listData
        // gives (31*1+0)*31+0 = 961. Equal records therefore hash equally, and Int overflow wraps.
        return (((31 * type + (data?.hashCode()
            ?: 0)) * 31 + (listData?.hashCode() ?: 0)))
    }

    override fun toString(): String {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            96791
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // For example, type 0 with null data and an empty list gives "CollectionData(type=0,
        // data=null, listData=[])".
        return "CollectionData(type=" + type + ", data=" + data + ", listData=" + listData +
                ')'
    }
}
