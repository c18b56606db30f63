/*
 * Holds the same message-and-data reply shape, here carrying TwoStepApiData; both fields are
 * immutable and default to null.
 */
package com.ss.android.ugc.aweme.account.login.twostep

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class TwoStepApiResponse (
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: TwoStepApiData? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
