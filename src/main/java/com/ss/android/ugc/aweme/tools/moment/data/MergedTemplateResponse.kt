package com.ss.android.ugc.aweme.tools.moment.data

import com.google.gson.annotations.SerializedName

/**
 * The merged template detail answer: each asked template, MV or cut-same, with its info.
 */
class MergedTemplateResponse {
    @SerializedName("status_code")
    val statusCode: Int = 0

    @SerializedName("status_msg")
    val statusMsg: String? = null

    @SerializedName("templates")
    val templates: List<MergedTemplateItem> = emptyList()
}
