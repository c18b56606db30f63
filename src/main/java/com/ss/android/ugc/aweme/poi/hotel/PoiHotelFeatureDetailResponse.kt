/*
 * A Gson-mapped response for hotel supplier detail, built on BaseResponse, holding the supplier
 * id, service and facility item lists, a nested policy object and a description. Properties are
 * mutable and filled from the JSON keys named in their annotations. equals, hashCode and toString
 * cover only these five properties. They never call the superclass, so any state inherited from
 * BaseResponse does not affect equality.
 */
package com.ss.android.ugc.aweme.poi.hotel

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.poi.model.PoiHotelItem

class PoiHotelFeatureDetailResponse : BaseResponse() {
    /**
     * Every property is nullable and starts as null, so a key missing from the JSON leaves it
     * null. Readers must handle null.
     */
    @SerializedName("supplier_id")
    var supplierId: String? = null

    /**
     * The singular JSON key "service" feeds the plural property services.
     */
    @SerializedName("service")
    var services: List<PoiHotelItem>? = null

    @SerializedName("facility")
    var facility: List<PoiHotelItem>? = null

    @SerializedName("policy")
    var policy: PoiHotelPolicyStruct? = null

    @SerializedName("description")
    var description: String? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    @Override
    override fun equals(other: Any?): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 149790)
         if (patchProxyResult.isSupported) {
             return patchProxyResult.result as Boolean
         }
        if (this === other) return true
        if (other !is PoiHotelFeatureDetailResponse) return false
        other as PoiHotelFeatureDetailResponse

        if (supplierId != other.supplierId) return false
        // List equality compares elements in order using PoiHotelItem.equals, so the same items in
        // a different order are not equal.
        if (services != other.services) return false
        if (facility != other.facility) return false
        // The policy comparison is delegated to PoiHotelPolicyStruct.equals, which compares its
        // four strings.
        if (policy != other.policy) return false
        if (description != other.description) return false

        return true
    }

    @Override
    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149789)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // The hash uses the same multiply-by-31 fold, with 0 for each null. A response with all
        // five properties null hashes to 0.
        var result = supplierId?.hashCode() ?: 0
        result = 31 * result + (services?.hashCode() ?: 0)
        result = 31 * result + (facility?.hashCode() ?: 0)
        result = 31 * result + (policy?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    @Override
    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149791)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // The nested lists and policy appear through their own toString, so a long service list
        // produces long output.
        return "PoiHotelFeatureDetailResponse(supplierId=$supplierId, services=$services, facility=$facility, policy=$policy, description=$description)"
    }


}
