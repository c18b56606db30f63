package com.ss.android.ugc.aweme.shortvideo.model

import com.google.gson.annotations.SerializedName

/**
 * The MV part ("mv_info") of a merged template item: the MV effect it plays.
 */
data class MvModel(
    /** The MV effect's id. */
    @SerializedName("id")
    val id: Long = 0L,
)
