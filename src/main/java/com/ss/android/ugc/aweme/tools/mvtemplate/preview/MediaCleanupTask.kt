/*
 * Deletes every file the selection refers to: first the selected media paths, then the new mask
 * files, then the original source files. Because it is a Callable, the deletion can be run off the
 * calling thread.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import com.ss.android.ugc.aweme.media.MediaSelectionParams
import com.ss.android.ugc.aweme.video.VideoFileUtils
import java.util.concurrent.Callable

/**
 * 删除所选素材、蒙版文件及源文件
 */
class MediaCleanupTask internal constructor(private val data: MediaSelectionParams) :
    Callable<Unit> {
    override fun call() {
        for (filePath in data.selectMediaList) {
            VideoFileUtils.deleteFile(filePath)
        }
        for (maskData in data.newMaskFileData) {
            VideoFileUtils.deleteFile(maskData.filePath)
        }
        for (sourceItem in data.sourceItemList) {
            VideoFileUtils.deleteFile(sourceItem.originFilePath)
        }
    }
}
