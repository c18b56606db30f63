/*
 * Gson model for a coupon listing that holds two lists: "use_list" maps to useList and
 * "unuse_list" maps to moreList. Equality, hashing and toString all depend only on these two
 * lists. Each method first offers the call to the Robust patch redirect. A patched result of the
 * wrong type falls back to false, 0 or an empty string.
 */
package com.bytedance.android.livesdk.livecommerce.card

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

data class ECCouponListResponse(
    @SerializedName("use_list")
    var useList: List<ECCouponItem> = emptyList(),
    @SerializedName("unuse_list")
    var moreList: List<ECCouponItem> = emptyList()
) : CardBase(), Serializable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 34000)
        if (patchRedirect.isSupported) {
            return (patchRedirect.result as? Boolean) ?: false
        }
        // && binds tighter than ||, so an identical reference returns true at once. Otherwise the
        // other object must be the same type and both lists must match element by element.
        return this === other || other is ECCouponListResponse && useList == other.useList && moreList == other.moreList
    }

    /**
     * Combines the two list hashes as 31 * hash(useList) + hash(moreList). For example, two empty
     * lists each hash to 1, giving 31 * 1 + 1 = 32.
     */
    override fun hashCode(): Int {
        val patchRedirect = PatchProxy.proxy(
            arrayOfNulls(0), this, changeQuickRedirect, false, 33999)
        // Gson may leave the lists null, so they are hashed null-safely.
        return if (patchRedirect.isSupported) {
            (patchRedirect.result as? Int) ?: 0
        } else (useList?.hashCode() ?: 0) * 31 + (moreList?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val patchRedirect = PatchProxy.proxy(
            arrayOfNulls(0), this, changeQuickRedirect, false, 34003)
        return if (patchRedirect.isSupported) {
            (patchRedirect.result as? String) ?: ""
        } else "ECCouponListResponse(useList=$useList, moreList=$moreList)"
    }
}
