/*
 * Gson target for a template's extra JSON: the "fragments" list and the "align_mode" string, both
 * nullable. The empty companion allows extension functions on TemplateExtra.
 */
package com.ss.android.ugc.cut_android

import com.google.gson.annotations.SerializedName

data class TemplateExtra(
    @SerializedName("fragments") var fragments: List<VideoFragment>?,
    @SerializedName("align_mode") var alignMode: String?
) {
    companion object {}
    override fun toString(): String {
        return "TemplateExtra(fragments=$fragments, alignMode=$alignMode)"
    }
}
