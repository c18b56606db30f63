/*
 * An event that holds one nullable CouponInfo, with equals, hashCode and toString defined only by
 * that field. Two events carrying equal coupons are interchangeable as keys or in comparisons.
 * Each override first asks PatchProxy for a replacement and returns that result when it reports
 * isSupported.
 */
package com.ss.android.ugc.aweme.poi.event

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commercialize.coupon.model.CouponInfo

class CouponUpdateEvent(val couponInfo: CouponInfo?) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

	@Override
	override fun equals(other: Any?): Boolean {
		// The argument is wrapped in the array so a patched equals receives the object being
		// compared.
		val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 149947)
		if (patchProxyResult.isSupported) {
			return patchProxyResult.result as Boolean
		}
		if (this === other) return true
 	    if (other !is CouponUpdateEvent) return false
		other as CouponUpdateEvent

		// Equality is delegated to CouponInfo.equals, and two events that both carry null count as
		// equal.
		if (couponInfo != other.couponInfo) return false

		return true
	}

	@Override
	override fun hashCode(): Int {
		val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149945)
		if (patchProxyResult.isSupported) {
			return patchProxyResult.result as Int
		}
		// A null coupon hashes to 0, which keeps this consistent with equals treating two nulls as
		// equal.
		var result = couponInfo?.hashCode() ?: 0
		return result
	}

	@Override
	override fun toString(): String {
		val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149949)
		if (patchProxyResult.isSupported) {
			return patchProxyResult.result as String
		}
		return "CouponUpdateEvent(couponInfo=$couponInfo)"
	}
	
}
