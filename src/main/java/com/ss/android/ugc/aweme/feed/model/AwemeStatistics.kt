package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A video's counts as the server sends them ("statistics"): how many users digg (like) it. */
class AwemeStatistics : Serializable {
    @SerializedName("digg_count")
    var diggCount: Long = 0
}
