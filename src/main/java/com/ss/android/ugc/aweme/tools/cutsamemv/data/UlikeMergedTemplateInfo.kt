/*
 * Pairs a template id with its type, mapped from JSON by Gson.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.google.gson.annotations.SerializedName

data class UlikeMergedTemplateInfo(
    @SerializedName("template_id")
    val templateId: Long,
    @SerializedName("template_type")
    val templateType: Int,
)
