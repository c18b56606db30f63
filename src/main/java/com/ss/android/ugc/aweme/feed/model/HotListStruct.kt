package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The ranking list an item is on; type tells which list.
 */
class HotListStruct : Serializable {
    @SerializedName("type")
    var type: Int = 0

    @SerializedName("title")
    var title: String? = null
}
