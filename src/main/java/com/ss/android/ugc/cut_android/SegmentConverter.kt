/*
 * Copies field by field between cutsame segments and cut_ui items, in both directions. toTextItems
 * and toVideoItems build new item lists from segments. toTextSegments builds new text segments
 * from items. applyItems writes item values onto existing video segments, matched by materialId.
 * JvmName exposes these top-level functions to Java as static methods of SegmentConverter.
 */
@file:JvmName("SegmentConverter")

package com.ss.android.ugc.cut_android

import com.ss.android.ugc.cut_ui.CompressResultMeta
import com.ss.android.ugc.cut_ui.ItemCrop
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cutsame.model.autogen.TextSegment
import com.ss.android.ugc.cutsame.model.autogen.VideoSegment

fun toTextItems(textSegmentList: List<TextSegment>): ArrayList<CompressResultMeta> {
    val clipList = ArrayList<CompressResultMeta>()
    for (item in textSegmentList) {
        clipList.add(CompressResultMeta(
                item.duration,
                item.isMutable,
                item.materialId,
                item.scale,
                item.startTime,
                item.text
        ))
    }
    return clipList
}

/**
 * Each MediaItem keeps only the upper-left and lower-right crop corners. Width and height are
 * narrowed from Long to Int, and cropScale and crop values from Double to Float.
 */
fun toVideoItems(videoSegmentList: List<VideoSegment>): ArrayList<MediaItem> {
    val clipList = ArrayList<MediaItem>()
    for (item in videoSegmentList) {
        clipList.add(MediaItem(
                item.materialId,
                item.targetStartTime,
                item.isMutable,
                item.alignMode,
                item.isSubVideo,
                item.isReverse,
                item.width.toInt(),
                item.height.toInt(),
                item.duration,
                item.path,
                item.sourceStartTime,
                item.cropScale.toFloat(),
                ItemCrop(
                        item.crop.upperLeftX.toFloat(),
                        item.crop.upperLeftY.toFloat(),
                        item.crop.lowerRightX.toFloat(),
                        item.crop.lowerRightY.toFloat()
                ),
                item.type
        ))
    }
    return clipList
}

/**
 * Only materialId and text carry over; every other TextSegment field keeps whatever a fresh
 * TextSegment() starts with.
 */
fun toTextSegments(
        items: List<CompressResultMeta>
): ArrayList<TextSegment> {
    val list = ArrayList<TextSegment>()
    for (item in items) {
        list.add(TextSegment().apply {
            materialId = item.materialId
            text = item.text
        })
    }
    return list
}

fun applyItems(
        originalVideoSegments: List<VideoSegment>,
        items: List<MediaItem>
): ArrayList<VideoSegment> {
    // The copy holds the same segment objects, so the updates below also change the segments seen
    // through originalVideoSegments.
    val newList = ArrayList(originalVideoSegments)
    for (item in items) {
        // Only the first segment with a matching materialId is updated, and an item with no match
        // is skipped. If two items share a materialId, the later item's values win.
        val segment = newList.find {
            it.materialId == item.materialId
        }
        segment?.apply {
            path = item.path
            sourceStartTime = item.sourceStartTime
            isMutable = item.isMutable
            isReverse = item.isReverse
            isSubVideo = item.isSubVideo
            alignMode = item.alignMode
            targetStartTime = item.targetStartTime
            width = item.width.toLong()
            height = item.height.toLong()
            cropScale = item.cropScale.toDouble()
            type = item.type
            // Four corners are rebuilt from the item's two: upper-left (0.1, 0.2) and lower-right
            // (0.9, 0.8) give upper-right (0.9, 0.2) and lower-left (0.1, 0.8).
            crop.upperLeftX = item.crop.upperLeftX.toDouble()
            crop.upperLeftY = item.crop.upperLeftY.toDouble()
            crop.upperRightX = item.crop.lowerRightX.toDouble()
            crop.upperRightY = item.crop.upperLeftY.toDouble()
            crop.lowerLeftX = item.crop.upperLeftX.toDouble()
            crop.lowerLeftY = item.crop.lowerRightY.toDouble()
            crop.lowerRightX = item.crop.lowerRightX.toDouble()
            crop.lowerRightY = item.crop.lowerRightY.toDouble()
        }
    }
    return newList
}
