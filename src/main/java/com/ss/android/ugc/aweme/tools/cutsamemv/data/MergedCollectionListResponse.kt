package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.google.gson.annotations.SerializedName

/**
 * One page of the templates the user collected, MV and cut-same merged. hasMore is 1 while more
 * pages follow; cursor is where the next page starts.
 */
class MergedCollectionListResponse {
    @SerializedName("status_code")
    val statusCode: Int = 0

    @SerializedName("status_msg")
    val statusMsg: String? = null

    @SerializedName("templates")
    val templateList: List<UlikeMergedTemplateStruct> = emptyList()

    @SerializedName("cursor")
    val cursor: Int = 0

    @SerializedName("has_more")
    val hasMore: Int = 0
}
