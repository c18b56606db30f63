/*
 * A Gson-mapped hotel policy made of four nullable strings: check-in/out, breakfast, child and
 * pet. It is nested inside PoiHotelFeatureDetailResponse, whose equals and hashCode rely on the
 * ones here. Each override can be replaced through PatchProxy.
 */
package com.ss.android.ugc.aweme.poi.hotel

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PoiHotelPolicyStruct {
    /**
     * The JSON key check_inout maps to checkInOut. Any missing key leaves its property null.
     */
    @SerializedName("check_inout")
    var checkInOut: String? = null

    @SerializedName("breakfast")
    var breakfast: String? = null

    @SerializedName("child")
    var child: String? = null

    @SerializedName("pet")
    var pet: String? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @Override
    override fun equals(other: Any?): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 149795)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is PoiHotelPolicyStruct) return false
        other as PoiHotelPolicyStruct

        // Strings are compared by value, and null equals only null. Any single differing field
        // makes the two structs unequal.
        if (checkInOut != other.checkInOut) return false
        if (breakfast != other.breakfast) return false
        if (child != other.child) return false
        if (pet != other.pet) return false

        return true
    }

    @Override
    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149794)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // The hash is built from multipliers of 31 in field order. With all four null it is 0.
        // With only pet "a" it is 97. With only checkInOut "a" it is 97 × 31³ = 2889727.
        var result = checkInOut?.hashCode() ?: 0
        result = 31 * result + (breakfast?.hashCode() ?: 0)
        result = 31 * result + (child?.hashCode() ?: 0)
        result = 31 * result + (pet?.hashCode() ?: 0)
        return result
    }

    @Override
    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149797)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // Null fields print as the literal text null.
        return "PoiHotelPolicyStruct(checkInOut=$checkInOut, breakfast=$breakfast, child=$child, pet=$pet)"
    }


}
