/*
 * Gson reads a reply's "message" and "data" keys into read-only fields, and either one stays null
 * when the JSON lacks it.
 */
package com.ss.android.ugc.aweme.account.login.twostep

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class FetchUpSmsMessageResponse (
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: FetchUpSmsMessageData? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
