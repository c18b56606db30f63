/*
 * Gson model for one template fragment, mapping the duration, material_id, video_width and
 * video_height JSON keys; TemplateParser turns each one into a VideoSegment.
 */
package com.ss.android.ugc.cut_android

import com.google.gson.annotations.SerializedName

data class VideoFragment(
    @SerializedName("duration") var duration: Long,
    @SerializedName("material_id") var materialId: String?,
    @SerializedName("video_width") var videoWidth: Int,
    @SerializedName("video_height") var videoHeight: Int
) {
    override fun toString(): String {
        return "VideoFragment(duration=$duration, materialId=$materialId, videoWidth=$videoWidth, videoHeight=$videoHeight)"
    }
}
