package com.bytedance.android.livesdk.livecommerce.card

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Base of the live-commerce responses: the server's status code, 0 when the call succeeded.
 */
open class CardBase : Serializable {
    @SerializedName("status_code")
    @JvmField
    var statusCode: Int = 0
}
