package com.ss.android.ugc.aweme.commerce.sdk.seeding.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.commerce.model.BaseModel

/**
 * The seeding (recommended goods) of a video: the goods' titles and links, in order.
 */
class SeedingResponse : BaseModel() {
    @SerializedName("seed_title")
    var title: String? = null

    @SerializedName("promotions")
    var promotions: List<SeedingPromotion>? = null

    class SeedingPromotion {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("url")
        var url: String? = null
    }
}
