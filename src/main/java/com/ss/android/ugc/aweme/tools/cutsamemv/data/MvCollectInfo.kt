package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.google.gson.annotations.SerializedName

/**
 * The MV part ("mv_data") of a merged template item; the MV clip converter turns it, with the
 * item's url prefixes, into a feed item.
 */
class MvCollectInfo {
    /** The MV effect's id. */
    @SerializedName("id")
    val id: Long = 0L
}
