/*
 * Holds one district choice for a POI ranking filter: a code and a display name read by Gson.
 * Districts are nested inside a city option and shown by the district-choosing adapter. Equality,
 * hash and text form are built from both fields, and each one is guarded by a Robust patch check
 * first.
 */
package com.ss.android.ugc.aweme.poi.model.rank

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class PoiRankDistrictOptionStruct(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String
) {
    companion object {
        // Robust hot-patch hook
        @JvmField
        var CHANGE_QUICK_REDIRECT: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, CHANGE_QUICK_REDIRECT, false, 150634)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }

        // Two districts are equal only when both code and name match, so the same code with a
        // different name counts as different.
        return other is PoiRankDistrictOptionStruct
                && code == other.code
                && name == other.name
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, CHANGE_QUICK_REDIRECT, false, 150633)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }

        // With code "1" and name "x", the hash is 49*31+120 = 1639.
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, CHANGE_QUICK_REDIRECT, false, 150636)
        if (result.isSupported) {
            return result.result as String
        }

        return "PoiRankDistrictOptionStruct(code=$code, name=$name)"
    }
}
