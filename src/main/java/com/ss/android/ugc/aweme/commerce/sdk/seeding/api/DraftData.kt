/*
 * Gson-mapped wrapper that holds one seed identifier, read from the seed_id key.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.api

import com.google.gson.annotations.SerializedName

data class DraftData(
        @SerializedName("seed_id")
        val seedingId:String
)
