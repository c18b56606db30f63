package com.ss.android.ugc.aweme.tools.cutsamemv.model

import android.os.Parcelable
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Video
import kotlinx.android.parcel.Parcelize

/**
 * One MV template of the cut-same feed: its kind (-1 for a placeholder, 0 an MV, 1 a cut-same
 * template), its id, its video (covers and play addresses), and the title and description that
 * its feed cell shows. Parcelable, as the detail page takes its list in an extra.
 */
@Parcelize
data class MvItem(
    val mvType: Int,
    val id: Long,
    val video: Video,
    val title: String? = null,
    val description: String? = null,
    /** A cut-same template's data (its template url, md5, music); null for an MV. */
    val extra: CutsameDataItem? = null,
    /** Why the server could not give this template, as its info answer says (0: it could). */
    val errorType: Int = 0,
    /** An MV's effect and the url prefixes to fetch it from; null for a cut-same template. */
    val mvDataItem: OldMvDataItem? = null
) : Parcelable {
    /** Whether the template info came back without an error. */
    fun isSuccess() = errorType == 0

    /** The content type that the feed's show events log for this kind. */
    fun trackType() = if (mvType == 1) "jianying_mv" else "mv"

    companion object {
        /** The video of a feed item that has only [cover]; with none, an empty one (the cell shows its empty image). */
        @JvmStatic
        fun videoOf(cover: UrlModel?) = Video().apply {
            this.cover = cover?.takeIf { it.urlList != null } ?: UrlModel().apply { urlList = emptyList() }
        }
    }
}
