package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A title of a place in one language or form (its name, its short name).
 */
data class PoiTitle(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("type")
    var type: Int = 0
) : Serializable
