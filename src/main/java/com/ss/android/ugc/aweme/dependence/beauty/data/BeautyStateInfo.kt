/*
 * Holds the beautify-on flag and mode choice as ints, read from JSON keys beautify_on and
 * is_mbeautify, both defaulting to zero.
 */
package com.ss.android.ugc.aweme.dependence.beauty.data

import com.google.gson.annotations.SerializedName

data class BeautyStateInfo(@SerializedName("beautify_on") private val beautyStatus: Int = 0, @SerializedName("is_mbeautify") private val modeChosen: Int = 0) {
    override fun toString(): String = "MBeautyStateInfoCopy(beautyStatus=$beautyStatus, modeChosen=$modeChosen)"
}
