package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The hot-search word an item is on, with the server's extra settings for it as JSON (bizExtra).
 */
class HotSearchInfoStruct : Serializable {
    @SerializedName("sentence")
    var sentence: String? = null

    @SerializedName("biz_extra")
    var bizExtra: String? = null
}
