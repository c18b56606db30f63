/*
 * Gson-mapped, serializable result of an apply-coupon call that carries only the coupon id from
 * "coupon_id". Equality and hashing use couponId alone, so state inherited from CardBase never
 * makes two responses differ.
 */
package com.bytedance.android.livesdk.livecommerce.card

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

data class ECApplyCouponResponse(
    @SerializedName("coupon_id")
    var couponId: Long = 0L
) : CardBase(), Serializable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two responses that both carry id 42 are equal even if their CardBase fields differ.
        return other is ECApplyCouponResponse && couponId == other.couponId
    }

    override fun hashCode(): Int  = couponId.hashCode()

    override fun toString(): String {
        val patchRedirect = PatchProxy.proxy(
            arrayOfNulls(0), this, changeQuickRedirect, false, 33993)
        // A patched result that is not a String falls back to an empty string.
        return if (patchRedirect.isSupported) {
            (patchRedirect.result as? String) ?: ""
        } else "ECApplyCouponResponse(couponId=$couponId)"
    }
}
