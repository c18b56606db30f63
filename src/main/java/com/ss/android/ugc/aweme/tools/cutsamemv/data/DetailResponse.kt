package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/**
 * The server's details of some MV templates: for each template id, how often it was used and
 * whether the user collected it.
 */
class DetailResponse : BaseResponse() {
    @SerializedName("items")
    val items: List<Item> = emptyList()

    class Item {
        @SerializedName("id")
        val id: Long = 0L

        @SerializedName("stats")
        val stats: Stats? = null

        /** A cut-same template's own data (the merged detail answer). */
        @SerializedName("ulike_info")
        val ulikeInfo: UlikeInfo? = null
    }

    class Stats {
        @SerializedName("usage_amount")
        val usageAmount: Long = 0L

        @SerializedName("is_collected")
        val isCollected: Boolean = false
    }
}
