/*
 * Gson-mapped, serializable model pairing an optional box Coordinate with an integer read from
 * JSON key timestamp_MS, which defaults to 0.
 */
package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class BoxData constructor(@SerializedName("box") val box: Coordinate? = null, @SerializedName("timestamp_MS") val timestampMS: Int = 0) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
