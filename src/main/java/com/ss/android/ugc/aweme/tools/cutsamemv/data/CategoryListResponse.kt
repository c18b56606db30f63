package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.google.gson.annotations.SerializedName

/**
 * The server's MV template categories (the feed's tabs). A status code other than 0 is a failure.
 */
class CategoryListResponse {
    @SerializedName("status_code")
    val statusCode: Int = 0

    @SerializedName("category_list")
    val categoryList: MutableList<MvCategory>? = null
}
