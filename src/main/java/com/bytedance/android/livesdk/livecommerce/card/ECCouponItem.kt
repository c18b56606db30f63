package com.bytedance.android.livesdk.livecommerce.card

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One coupon of the room's coupon list, as the server sends it.
 */
data class ECCouponItem(
    @SerializedName("meta_id")
    var metaId: String? = null,
    @SerializedName("shop_id")
    var shopId: String? = null
) : Serializable
