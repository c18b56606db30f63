/*
 * Gson-mapped content-check response that adds a required pass flag and an optional reason title
 * and body to the BaseResponse fields.
 */
package com.ss.android.ugc.aweme.shortvideo

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.base.api.Required

import java.io.Serializable

class ContentCheckResponse : BaseResponse(), Serializable {
    @SerializedName("is_passed")
    @Required
    var isPassed: Boolean? = null

    @SerializedName("reason_body")
    var reasonBody: String? = null

    @SerializedName("reason_title")
    var reasonTitle: String? = null
}
