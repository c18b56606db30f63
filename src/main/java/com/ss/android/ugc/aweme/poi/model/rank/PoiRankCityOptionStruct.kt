/*
 * Holds one city choice for a POI ranking filter, read by Gson from code, name and
 * district_options, with its districts kept as a list of district structs. equals, hashCode and
 * toString each first give a Robust patch the chance to answer the call, and fall back to plain
 * field-by-field logic only when no patch claims it.
 */
package com.ss.android.ugc.aweme.poi.model.rank

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class PoiRankCityOptionStruct(
    @SerializedName("code") val code: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("district_options") val districtOptions: List<PoiRankDistrictOptionStruct>? = null
) {
    companion object {
        // Robust hot-patch hook
        @JvmField
        var CHANGE_QUICK_REDIRECT: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        // When a patch claims the call, its result is cast and returned as is, and the comparison
        // below is skipped.
        val result = PatchProxy.proxy(arrayOf(other), this, CHANGE_QUICK_REDIRECT, false, 150629)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        return other is PoiRankCityOptionStruct
                && code == other.code
                && name == other.name
                && districtOptions == other.districtOptions
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, CHANGE_QUICK_REDIRECT, false, 150628)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        // A null districtOptions hashes to 0, while an empty list hashes to 1. So code "a", name
        // "b" and no list give (97*31+98)*31 = 96255, but an empty list gives 96256, and equals
        // also tells the two apart.
        result = 31 * result + districtOptions.hashCode()
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, CHANGE_QUICK_REDIRECT, false, 150630)
        if (result.isSupported) {
            return result.result as String
        }
        return "PoiRankCityOptionStruct(code=$code, name=$name, districtOptions=$districtOptions)"
    }
}
