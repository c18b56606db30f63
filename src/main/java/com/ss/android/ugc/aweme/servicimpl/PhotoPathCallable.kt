/*
 * Picks a fresh photo path, converts the raw RGBA image at the task's localPath into a PNG there,
 * deletes the source file and returns the path for the following continuation.
 */
package com.ss.android.ugc.aweme.servicimpl

import com.ss.android.ugc.aweme.photo.DefaultPhotoPathGenerator
import com.ss.android.ugc.aweme.photo.PhotoModule
import com.ss.android.ugc.tools.utils.FileUtils
import com.ss.android.vesdk.VEUtils

import java.util.concurrent.Callable

/** 生成照片路径 */
class PhotoPathCallable<V> constructor(private val saveTask: PhotoSaveTask) : Callable<String> {
    override fun call(): String {
        val photoFilePath = DefaultPhotoPathGenerator().generatePhotoPath()
        VEUtils.ConvertRGBAToPNG(
                (saveTask.photoTask as PhotoTask.PhotoTaskWithEnd).localPath,
                photoFilePath,
                if (PhotoModule.isHighResolutionEnabled()) VEUtils.Resolution.RES_1080P else VEUtils.Resolution.RES_720P
        )
        FileUtils.deleteFile((saveTask.photoTask as PhotoTask.PhotoTaskWithEnd).localPath)
        return photoFilePath
    }
}
