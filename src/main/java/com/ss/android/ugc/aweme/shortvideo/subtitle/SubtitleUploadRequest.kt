/*
 * Turns the uploader's listener callbacks into a bolts Task: upload sets up a fresh
 * TTVideoUploader, registers a listener whose onNotify completes a TaskCompletionSource, starts
 * the uploader and returns the task. The task completes at most once, because both outcomes use
 * trySet and any later notification is ignored.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import bolts.Task
import bolts.TaskCompletionSource
import com.ss.android.ugc.aweme.shortvideo.UploadVideoConfig
import com.ss.ttuploader.TTVideoInfo
import com.ss.ttuploader.TTVideoUploader
import com.ss.ttuploader.TTVideoUploaderListener
import java.io.IOException

/**
 * Uploads the video at [videoPath] for subtitle recognition, with the server's upload settings.
 * The task's result holds the key the upload is stored under (passed on to the subtitle submit);
 * a failed upload faults the task.
 */
class SubtitleUploadRequest(private val videoPath: String) {

    class Result(@JvmField val uploadUrl: String?)

    fun upload(config: UploadVideoConfig?): Task<Result> {
        val source = TaskCompletionSource<Result>()
        val uploader = TTVideoUploader()
        /**
         * A null config skips every setting, so the uploader starts with only the path and
         * listener set.
         */
        config?.let {
            uploader.setUserKey(it.userKey)
            uploader.setAuthorization(it.authorization)
            uploader.setFileUploadDomain(it.fileUploadDomain)
            uploader.setVideoUploadDomain(it.videoUploadDomain)
            uploader.setSliceTimeout(it.sliceTimeout)
            uploader.setFileRetryCount(it.fileRetryCount)
        }
        uploader.setPathName(videoPath)
        uploader.setListener(object : TTVideoUploaderListener {
            override fun getStringFromExtern(key: Int): String = ""

            // Returns 1 for every network check, whatever the error code or try count.
            override fun videoUploadCheckNetState(errorCode: Int, tryCount: Int): Int = 1

            override fun onUploadVideoStage(stage: Int, timestamp: Long) {}

            override fun onLog(what: Int, code: Int, message: String?) {}

            override fun onNotify(what: Int, parameter: Long, info: TTVideoInfo?) {
                when (what) {
                    // A null info still completes the task, with a null uploadUrl; notify codes
                    // other than done and fail leave the task pending.
                    TTVideoUploader.NOTIFY_DONE -> source.trySetResult(Result(info?.mVideoId))
                    TTVideoUploader.NOTIFY_FAIL -> source.trySetError(IOException("subtitle upload failed: ${info?.mErrcode}"))
                }
            }
        })
        uploader.start()
        return source.task
    }
}
