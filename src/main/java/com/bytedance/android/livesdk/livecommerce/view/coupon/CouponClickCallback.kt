package com.bytedance.android.livesdk.livecommerce.view.coupon

import kotlin.jvm.functions.Function0

/**
 * Called by the coupon handler once the coupon is taken: the row's button can no longer be used.
 */
class CouponClickCallback(private val listener: CouponClickListener) : Function0<Unit> {
    override fun invoke() {
        listener.couponButton.isEnabled = false
    }
}
