/*
 * Serializable crop rectangle given by its upper-left and lower-right corners; the Gson keys match
 * the property names.
 */
package com.ss.android.ugc.aweme.media

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MvItemCrop(
    @SerializedName("upperLeftX") val upperLeftX: Float,
    @SerializedName("upperLeftY") val upperLeftY: Float,
    @SerializedName("lowerRightX") val lowerRightX: Float,
    @SerializedName("lowerRightY") val lowerRightY: Float
) : Serializable
