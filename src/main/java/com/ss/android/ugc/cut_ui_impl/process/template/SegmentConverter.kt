/*
 * Converts between the template parser's segment models and the UI item models. Parsed video
 * segments become MediaItem values, and compressed text results become TextSegment values.
 * parseMediaItems takes a serialized segment list and hands the parser's output to the private
 * mapper. toTextSegments is called separately by the exporter.
 */
package com.ss.android.ugc.cut_ui_impl.process.template

import android.text.TextUtils
import com.ss.android.ugc.aweme.base.utils.ListUtils
import com.ss.android.ugc.cut_android.TemplateParser
import com.ss.android.ugc.cut_ui.CompressResultMeta
import com.ss.android.ugc.cut_ui.ItemCrop
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cutsame.model.autogen.TextSegment
import com.ss.android.ugc.cutsame.model.autogen.VideoSegment

object SegmentConverter {
    /**
     * Builds a new list in input order, copying only the text and material id of each result; an
     * empty input gives an empty list.
     */
    fun toTextSegments(textItems: List<CompressResultMeta>): ArrayList<TextSegment> {
        return ArrayList<TextSegment>().apply {
            textItems.forEach {
                val item = TextSegment()
                item.setText(it.text)
                item.setMaterialId(it.materialId)
                add(item)
            }
        }
    }

    /**
     * Copies each segment field by field, narrowing width and height from Long to Int and the crop
     * scale and crop corners from double to float; only the upper-left and lower-right crop
     * corners are kept.
     */
    private fun toMediaItems(videoList: List<VideoSegment>): ArrayList<MediaItem> {
        val resultList = ArrayList<MediaItem>()
        for (videoSegment in videoList) {
            resultList.add(
                MediaItem(
                    videoSegment.materialId,
                    videoSegment.targetStartTime,
                    videoSegment.isMutable,
                    videoSegment.alignMode,
                    videoSegment.isSubVideo,
                    videoSegment.isReverse,
                    videoSegment.width.toInt(),
                    videoSegment.height.toInt(),
                    videoSegment.duration,
                    videoSegment.path,
                    videoSegment.sourceStartTime,
                    videoSegment.cropScale.toFloat(),
                    ItemCrop(
                        videoSegment.crop.upperLeftX.toFloat(),
                        videoSegment.crop.upperLeftY.toFloat(),
                        videoSegment.crop.lowerRightX.toFloat(),
                        videoSegment.crop.lowerRightY.toFloat()
                    ),
                    videoSegment.type
                )
            )
        }
        return resultList
    }

    fun parseMediaItems(segmentListStr: String?): ArrayList<MediaItem>? {
        // Returns null, not an empty list, both for a null or empty string and for a parse that
        // yields no segments.
        if (TextUtils.isEmpty(segmentListStr)) return null
        val videoSegments = TemplateParser.parse(segmentListStr!!)
        if (ListUtils.isEmpty(videoSegments)) return null
        return toMediaItems(videoSegments)
    }
}
