/*
 * Gson maps a reply's "message" and "data" keys onto these mutable, nullable fields.
 */
package com.ss.android.ugc.aweme.account.login.bean

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class UpSmsVerifyModel(
        @SerializedName("message") var message: String? = null,
        @SerializedName("data") var data: UpSmsVerifyData? = null
){
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
