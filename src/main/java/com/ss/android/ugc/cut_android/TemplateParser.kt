/*
 * Turns a template's JSON extra string into starting VideoSegment objects, one per fragment, by
 * parsing it with Gson into TemplateExtra and VideoFragment. Each segment copies the fragment's
 * duration, materialId and size, plus the template's shared alignMode. Every other field gets a
 * fixed default.
 */
package com.ss.android.ugc.cut_android

import com.google.gson.Gson
import com.ss.android.ugc.cutsame.model.autogen.VideoSegment

object TemplateParser {
    /**
     * Runs once, the first time TemplateParser is accessed, so the native library is loaded before
     * parse executes.
     */
    init {
        NativeLibLoader.load()
    }

    @JvmStatic
    fun parse(extra: String): List<VideoSegment> {
        val templateExtra = Gson().fromJson(extra, TemplateExtra::class.java)
        val segments = ArrayList<VideoSegment>()
        // A null parse result or a missing fragments list yields an empty list instead of failing.
        templateExtra?.let {
            templateExtra.fragments?.let {
                for (item in it) {
                    segments.add(VideoSegment().apply {
                        materialId = item.materialId
                        path = ""
                        sourceStartTime = 0L
                        duration = item.duration
                        isMutable = true
                        alignMode = templateExtra.alignMode
                        width = item.videoWidth.toLong()
                        height = item.videoHeight.toLong()
                        isReverse = false
                        isSubVideo = false
                        targetStartTime = 0L
                        cropScale = 1.0
                        type = ""
                        // The default crop covers the whole frame in 0-to-1 coordinates, matching
                        // cropScale 1.0.
                        crop.upperLeftX = 0.0
                        crop.upperLeftY = 0.0
                        crop.upperRightX = 1.0
                        crop.upperRightY = 0.0
                        crop.lowerLeftX = 0.0
                        crop.lowerLeftY = 1.0
                        crop.lowerRightX = 1.0
                        crop.lowerRightY = 1.0
                    })
                }
            }
        }
        return segments
    }
}
