package com.ss.android.ugc.aweme.commerce.sdk.anchorv3

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A comment tag of a product ("good quality (12)"); id -1 stands for no tag, that is all comments.
 */
data class TagItem(
    @SerializedName("tag_id")
    val id: Long,
    @SerializedName("tag_name")
    val name: String? = null,
    @SerializedName("count")
    val count: Long = 0L
) : Serializable
