package com.bytedance.android.livesdk.livecommerce.model

import java.io.Serializable

/**
 * A coupon as the coupon views show it. couponType 1 is a discount (discount is the rate, 0.75
 * for 25% off), 2 a cash coupon without threshold, others cash above threshold. validType 1 shows
 * validPeriod as given, others validDays. applyStatus 0 can be taken now, 1 waits for a cool-down.
 */
data class ECCouponInfo(
    var metaId: String? = null,
    var shopId: String? = null,
    var selfShop: Int = 0,
    var couponUrl: String? = null,
    var sourceType: Int = 0,
    var remainingCount: Int = 0,
    var tag: String? = null,
    var promotionText: String? = null,
    var validType: Int = 0,
    var validPeriod: String? = null,
    var validDays: Int = 0,
    var couponType: Int = 0,
    var discount: Double = 0.0,
    var amount: Long = 0L,
    var threshold: Long = 0L,
    var canApply: Boolean = false,
    var applyStatus: Int = 0
) : Serializable
