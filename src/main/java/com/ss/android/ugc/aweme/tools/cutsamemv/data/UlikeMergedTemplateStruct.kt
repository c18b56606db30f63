/*
 * One template entry from JSON: an id and a type, plus optional info, URL prefixes and collect
 * data, each with a default value.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.google.gson.annotations.SerializedName

data class UlikeMergedTemplateStruct(
    @SerializedName("template_id")
    val templateId: Long = -1,
    @SerializedName("template_type")
    val templateType: Int = -1,
    @SerializedName("ulike_info")
    val ulikeInfo: UlikeInfo? = null,
    @SerializedName("url_prefix")
    val urlPrefix: List<String> = mutableListOf(),
    @SerializedName("mv_data")
    val mvData: MvCollectInfo? = null,
)
