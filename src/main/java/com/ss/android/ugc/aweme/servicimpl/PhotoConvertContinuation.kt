/*
 * Runs after the path-generating task and hands the produced photo path to
 * PhotoSaveHelper.savePhoto, along with the activity, camera, context and filter, beauty and
 * sticker modules carried by the save task.
 */
package com.ss.android.ugc.aweme.servicimpl

import bolts.Continuation
import bolts.Task

/**
 * 路径生成回调.
 */
class PhotoConvertContinuation<TTaskResult, TContinuationResult> constructor(private val saveTask: PhotoSaveTask) :
    Continuation<String, Unit> {

    override fun then(task: Task<String>) {
        val photoFilePath = task.result
        // saveTask.photoTask must be a PhotoTaskWithEnd, since each of these casts throws for any
        // other variant.
        PhotoSaveHelper.savePhoto(
                (saveTask.photoTask as PhotoTask.PhotoTaskWithEnd).activity,
                (saveTask.photoTask as PhotoTask.PhotoTaskWithEnd).cameraComponent,
                photoFilePath,
                (saveTask.photoTask as PhotoTask.PhotoTaskWithEnd).shortVideoContext,
                (saveTask.photoTask as PhotoTask.PhotoTaskWithEnd).filterModule,
                (saveTask.photoTask as PhotoTask.PhotoTaskWithEnd).beautyModule,
                (saveTask.photoTask as PhotoTask.PhotoTaskWithEnd).stickerModule
        )
    }
}
