package com.ss.android.ugc.aweme.commerce.sdk.collection

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A good in the user's collection list.
 */
data class CollectionGood(
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("price")
    val price: Long = 0L
) : Serializable
