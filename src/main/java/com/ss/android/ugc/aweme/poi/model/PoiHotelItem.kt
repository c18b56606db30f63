package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName

/** One service or facility a hotel offers, by its name. */
data class PoiHotelItem(
    @SerializedName("name")
    var name: String? = null
)
