package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.tools.cutsamemv.model.CutsameDataItem
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import com.google.gson.annotations.SerializedName

/**
 * A cut-same template as the server lists it: its id, the template file's url, the url of its
 * zipped package, its title and its cover.
 */
data class UlikeInfo(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("zip_url")
    val zipUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("cover")
    val cover: UrlModel? = null,
    /** The template's tracks, handed to its TemplateSource on export (our name). */
    @SerializedName("tracks")
    val tracks: String? = null,
    /** The md5 of the zipped package. */
    @SerializedName("md5")
    val md5: String? = null,
) {
    /**
     * The feed's item of this template: a cut-same one (kind 1), with its title and cover, and as
     * its cut-same data the package to open (zip url and md5).
     */
    fun toMvItem() = MvItem(1, id, MvItem.videoOf(cover), title,
        extra = CutsameDataItem(title = title ?: "not_set", templateUrl = zipUrl ?: "not_set", md5 = md5))
}
