package com.ss.android.ugc.aweme.commercialize.coupon.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A coupon of a place or a shop: which one, its title, and its state for this user (status 1:
 * taken, 2: used, 3: expired).
 */
data class CouponInfo(
    @SerializedName("coupon_id")
    var couponId: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("status")
    var status: Int = 0
) : Serializable
