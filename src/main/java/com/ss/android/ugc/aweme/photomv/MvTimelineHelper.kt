/*
 * Applies per-source trims and crop filters to the clips of a video editor's MV tracks, with each
 * pass inside one beginEdit/endEdit batch followed by a single refresh. Both methods look up the
 * clips made from a source path and group them by track. Each track gets at most one crop filter,
 * whose index is cached in filterIndexMap and reused by later calls. applyTimeline clears that
 * cache, and applyCrop reuses whatever indices are left in it.
 */
package com.ss.android.ugc.aweme.photomv

import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.media.MediaSelectionParams
import com.ss.android.ugc.aweme.media.MvItemCrop
import com.ss.android.vesdk.clipparam.VEClipTimelineParam
import com.ss.android.vesdk.filterparam.VEBaseFilterParam
import com.ss.android.vesdk.filterparam.VEVideoCropFilterParam
import dmt.av.video.editor.CropFilterFactory

object MvTimelineHelper {

    /**
     * Maps a track id to the index of the crop filter added to that track, with one entry per
     * track shared by both methods.
     */
    @JvmField
    val filterIndexMap = mutableMapOf<Int, Int>()

    fun applyTimeline(videoEditor: VideoEditor, data: MediaSelectionParams) {
        filterIndexMap.clear()
        // Nothing is edited unless the selection is a mixed template with items, but the cache has
        // already been cleared even on this early return.
        if (data.sourceItemList.isEmpty() || !data.isMixedTemPlate) return
        videoEditor.beginEdit()
        data.sourceItemList.forEach { timelineItem ->
            if (timelineItem.sourceStartTime == 0L && timelineItem.mvItemCrop == null) return@forEach
            val videoList = videoEditor.getMvResourcesBySource(timelineItem.source)
            videoList.forEach entrySet@{ entry ->
                val trackId = entry.key.toInt()
                val clipList = entry.value
                val indices = mutableListOf<Int>()
                val clipTimelineParams = mutableListOf<VEClipTimelineParam>()
                clipList.forEach { vItem ->
                    indices.add(vItem.clipIndex)
                    clipTimelineParams.add(VEClipTimelineParam().apply {
                        // Each clip gets a window that starts at the item's start and lasts for
                        // its duration: start 1000 and duration 3000 give trimIn 1000 and trimOut
                        // 4000. toInt wraps values outside the Int range.
                        trimIn = timelineItem.sourceStartTime.toInt()
                        trimOut = (trimIn + timelineItem.duration).toInt()
                    })
                    val bean = timelineItem.mvItemCrop?.let {
                        CropFilterFactory.toCropFilterParam(it)
                    }
                    if (bean != null) {
                        // The first cropped clip on a track adds an empty crop filter and records
                        // its index. Later clips on that track reuse this filter, and each clip
                        // gets its own crop values through updateClipFilter.
                        val index = filterIndexMap[trackId]
                            ?: videoEditor.addTrackFilter(0, trackId, VEVideoCropFilterParam()).also {
                                filterIndexMap[trackId] = it
                            }
                        videoEditor.updateClipFilter(vItem.clipIndex, index,
                            bean as VEBaseFilterParam
                        )
                    }
                }
                // Windows are pushed only when there is a start offset, so an item that has only a
                // crop keeps its original timing.
                if (timelineItem.sourceStartTime != 0L) {
                    videoEditor.updateClipsTimelineParam(
                        0,
                        trackId,
                        indices.toIntArray(),
                        clipTimelineParams.toTypedArray()
                    )
                }
            }
        }
        // Closes the batch opened above and redraws once for all items.
        videoEditor.endEdit()
        videoEditor.refresh()
    }

    /**
     * Crops the clips made from one media file and plays them from [startTime] for [duration] ms
     * (one crop filter per track, as in [applyTimeline]).
     */
    fun applyCrop(videoEditor: VideoEditor, filePath: String, startTime: Long, duration: Long, mvItemCrop: MvItemCrop) {
        // Converted once and applied to every matching clip on every track.
        val bean = CropFilterFactory.toCropFilterParam(mvItemCrop)
        videoEditor.beginEdit()
        // Unlike applyTimeline, this does not clear the cache, so a filter already added to a
        // track is reused.
        videoEditor.getMvResourcesBySource(filePath).forEach { (trackId, clipList) ->
            val index = filterIndexMap[trackId]
                ?: videoEditor.addTrackFilter(0, trackId, VEVideoCropFilterParam()).also {
                    filterIndexMap[trackId] = it
                }
            val indices = clipList.map { it.clipIndex }
            indices.forEach { videoEditor.updateClipFilter(it, index, bean) }
            // Every clip gets the same window: start 500 and duration 2000 give 500 to 2500.
            val params = indices.map {
                VEClipTimelineParam().apply {
                    trimIn = startTime.toInt()
                    trimOut = (startTime + duration).toInt()
                }
            }
            videoEditor.updateClipsTimelineParam(0, trackId, indices.toIntArray(), params.toTypedArray())
        }
        videoEditor.endEdit()
        videoEditor.refresh()
    }
}
