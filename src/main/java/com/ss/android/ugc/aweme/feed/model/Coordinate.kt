/*
 * Gson-mapped, serializable center point whose nullable centerX and centerY default to 0f when
 * left out of a constructor call.
 */
package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class Coordinate constructor(@SerializedName("centerX") val centerX: Float? = 0f, @SerializedName("centerY") val centerY: Float? = 0f) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
