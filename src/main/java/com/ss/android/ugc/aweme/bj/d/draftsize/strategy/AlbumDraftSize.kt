/*
 * Sizes an album draft by summing the lengths of its files in three parts, which
 * BaseDraftSize.getTotalSize adds to the draft JSON size. Primary covers the edit output and the
 * preview temp files. Media covers the filter, resource, effect and MV folders plus the media
 * file. Cover covers the cover images and the MV's selected media. Folders are walked with
 * SizeCounter, which feeds one shared SizeAccumulator.
 */
package com.ss.android.ugc.aweme.bj.d.draftsize.strategy

import com.ss.android.ugc.aweme.storage.draft.DraftSizeChecks
import com.ss.android.ugc.aweme.storage.draft.traverse.SizeCounter
import com.ss.android.ugc.aweme.storage.draft.traverse.callback.SizeAccumulator
import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.draft.model.DraftUtils
import com.ss.android.ugc.aweme.port.`in`.AppServices

class AlbumDraftSize(draft: Draft) : BaseDraftSize(draft) {
    /**
     * A null preview info, a null array or a null path adds nothing. Every videoList entry adds
     * both its audio file and its video file.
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
            previewInfo.videoList.forEach {
                size += getFileSize(it.audioPath)
                size += getFileSize(it.videoPath)
            }
        }
        return size
    }

    override fun getMediaSize(): Long {
        var mediaSize = 0L
        val accumulator = SizeAccumulator()

        // When filterId is 0, no filter folder is counted. Otherwise the folder comes from the
        // filter repository.
        if (draft.filterId != 0) {
            val config =
                AppServices.get().getFilterService().getFilterRepository().getFilter(draft.filterId)
            val filterPath = config.filterFolder
            SizeCounter().apply { setCallback(accumulator) }.count(filterPath)
            mediaSize += accumulator.total
        }
        if (DraftSizeChecks.isNotEmpty(draft.getResourceInfo()?.resourceDir)) {
            // The accumulator is shared, so it is reset before each further folder. For example, a
            // 10-byte filter folder followed by a 20-byte resource folder would otherwise add 10 +
            // 30 instead of 10 + 20.
            accumulator.reset()
            SizeCounter().apply { setCallback(accumulator) }.count(draft.getResourceInfo()!!.resourceDir)
            mediaSize += accumulator.total
        }
        mediaSize += getFileSize(draft.mediaFilePath)
        draft.effectListModel?.effectPointModels?.run {
            if (isNotEmpty()) {
                // Null entries are dropped and entries with an empty resDir are skipped, so each
                // counted effect folder adds only its own total.
                draft.effectListModel!!.effectPointModels!!.filterNotNull().forEach {
                    if (DraftSizeChecks.isNotEmpty(it.resDir)) {
                        accumulator.reset()
                        SizeCounter().apply { setCallback(accumulator) }.count(it.resDir)
                        mediaSize += accumulator.total
                    }
                }
            }
        }

        draft.getMvData()?.mvResUnzipPath?.run {
            if (DraftSizeChecks.isNotEmpty(this)) {
                accumulator.reset()
                // This folder is counted only when the MV unzip path is non-empty.
                SizeCounter().apply { setCallback(accumulator) }.count(draft.getMvData()!!.mvResUnzipPath)
                mediaSize += accumulator.total
            }
        }
        return mediaSize
    }

    override fun getCoverSize(): Long {
        var size = 0L

        // 封面
        size = getFileSize(draft.getCoverPath())

        // Each non-null selected MV media path adds its file length to the cover total.
        draft.getMvData()?.selectMediaList?.let { list ->
            list.filterNotNull().forEach { path ->
                size += getFileSize(path)
            }
        }
        size += getFileSize(draft.getMvData()?.videoCoverImgPath)

        // The cover model's path is counted as well, on top of the draft cover and the MV cover
        // image.
        size += getFileSize(draft.getCoverModel()?.coverPath)

        return size
    }
}
