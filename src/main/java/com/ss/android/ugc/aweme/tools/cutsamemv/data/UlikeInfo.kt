package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import com.google.gson.annotations.SerializedName

/**
 * A cut-same template as the server lists it: its id, the template file's url and the url of its
 * zipped package.
 */
data class UlikeInfo(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("zip_url")
    val zipUrl: String? = null,
) {
    /** The feed's item of this template: a cut-same one (kind 1). */
    fun toMvItem() = MvItem(1, id, Video())
}
