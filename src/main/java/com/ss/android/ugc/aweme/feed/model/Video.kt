package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * The video of an item: where to play it from, its covers, size and length (ms).
 */
class Video : Serializable {
    @SerializedName("play_addr")
    var playAddr: UrlModel? = null

    @SerializedName("cover")
    var cover: UrlModel? = null

    @SerializedName("dynamic_cover")
    val dynamicCover: UrlModel? = null

    @SerializedName("width")
    var width: Int = 0

    @SerializedName("height")
    var height: Int = 0

    @SerializedName("duration")
    var duration: Int = 0
}
