/*
 * Sizes a regular video draft, which the factory picks when the draft is neither an album nor a
 * photo movie. Primary is the edit output plus the preview temp files. Media is the filter,
 * resource, effect and MV folders plus the media file. Cover is the draft cover, the MV cover
 * image and the MV's selected media. Folder totals come from SizeCounter walks into one reused
 * SizeAccumulator.
 */
package com.ss.android.ugc.aweme.bj.d.draftsize.strategy

import com.ss.android.ugc.aweme.storage.draft.DraftSizeChecks
import com.ss.android.ugc.aweme.storage.draft.traverse.SizeCounter
import com.ss.android.ugc.aweme.storage.draft.traverse.callback.SizeAccumulator
import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.draft.model.DraftUtils
import com.ss.android.ugc.aweme.port.`in`.AppServices

class VideoDraftSize(draft: Draft) : BaseDraftSize(draft) {
    /**
     * Any missing piece adds 0, whether it is the preview info, an array, videoList or a single
     * path. Each videoList entry counts both its audio and its video file.
     */
    override fun getPrimarySize(): Long {
        var size = 0L
        val outputFile = draft.editInfo?.outputFile
        size += getFileSize(outputFile)
        val previewInfo = DraftUtils.getPreviewInfo(draft, false)
        if (previewInfo != null) {
            previewInfo.reverseAudioArray?.forEach { it ->
                size += getFileSize(it)
            }
            previewInfo.reverseVideoArray?.forEach {
                size += getFileSize(it)
            }
            previewInfo.tempVideoArray?.forEach {
                size += getFileSize(it)
            }
            previewInfo.videoList?.forEach {
                size += getFileSize(it.audioPath)
                size += getFileSize(it.videoPath)
            }
        }
        return size
    }

    override fun getMediaSize(): Long {
        var mediaSize = 0L
        val accumulator = SizeAccumulator()

        // No filter folder is counted when filterId is 0.
        if (draft.filterId != 0) {
            val config = AppServices.get().getFilterService().getFilterRepository()
                .getFilter(draft.filterId)
            val filterPath = config.filterFolder
            SizeCounter().apply { setCallback(accumulator) }.count(filterPath)
            mediaSize += accumulator.total
        }
        if (DraftSizeChecks.isNotEmpty(draft.getResourceInfo()?.resourceDir)) {
            // The reset keeps earlier folders from being counted twice: after a 10-byte filter
            // folder, a 20-byte resource folder adds 20, not the running 30.
            accumulator.reset()
            SizeCounter().apply { setCallback(accumulator) }.count(draft.getResourceInfo()!!.resourceDir)
            mediaSize += accumulator.total
        }
        mediaSize += getFileSize(draft.mediaFilePath)
        draft.effectListModel?.effectPointModels?.run {
            // Null effect entries and empty resDir values are skipped, and an empty list simply
            // adds nothing.
            filterNotNull().forEach {
                if (DraftSizeChecks.isNotEmpty(it.resDir)) {
                    accumulator.reset()
                    SizeCounter().apply { setCallback(accumulator) }.count(it.resDir)
                    mediaSize += accumulator.total
                }
            }
        }

        draft.getMvData()?.mvResUnzipPath?.run {
            if (DraftSizeChecks.isNotEmpty(this)) {
                accumulator.reset()
                SizeCounter().apply { setCallback(accumulator) }.count(draft.getMvData()!!.mvResUnzipPath)
                mediaSize += accumulator.total
            }
        }
        return mediaSize
    }

    /**
     * Unlike the album version, this does not add the cover model's path.
     */
    override fun getCoverSize(): Long {
        var size = 0L

        // 封面
        size = getFileSize(draft.getCoverPath())

        draft.getMvData()?.selectMediaList?.let { list ->
            list.filterNotNull().forEach { path ->
                size += getFileSize(path)
            }
        }
        size += getFileSize(draft.getMvData()?.videoCoverImgPath)

        return size
    }
}
