/*
 * Chains the full subtitle fetch. It uploads the local video and submits the upload URL on a
 * background executor. Then, on the UI thread, it caches the returned subtitle URL and has the
 * module load subtitles from it. A failure in the upload or submit stage hides loading, shows a
 * retry prompt and reports "error". Both stages share one cancellation token, so cancelling it
 * also cancels the pending stages.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import bolts.CancellationToken
import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.LocalVideoCreation

class SubtitleFetchContinuation(
    private val module: SubtitleModule,
    private val config: LocalVideoCreation,
    private val api: SubtitleApiV2,
    private val cancellationToken: CancellationToken
) : Continuation<Any?, Any> {

    override fun then(task: Task<Any?>): Any {
        val result = PatchProxy.proxy(arrayOf<Any?>(task), this, changeQuickRedirect, false, 180114)
        return if (result.isSupported) {
            result.result as Task<*>
        } else {
            // The module's videoPath must be set before this runs, or the non-null assertion
            // throws.
            val request = SubtitleUploadRequest(module.videoPath!!)
            request.upload(config.uploadVideoConfig)
                .continueWithTask(
                    { uploadTask ->
                        val uploadResult = PatchProxy.proxy(arrayOf<Any?>(uploadTask), this, changeQuickRedirect, false, 180111)
                        if (uploadResult.isSupported) {
                            uploadResult.result as Task<SubtitleQueryResponse>
                        } else {
                            val response = uploadTask.result
                            val uploadUrl = response.uploadUrl
                            // Submission needs a completed upload with a non-empty URL. Otherwise
                            // the upload's error is rethrown, so the next stage receives a faulted
                            // task.
                            if (uploadTask.isCompleted && uploadUrl != null && uploadUrl.length > 0) {
                                module.loadingController.setLoading(true)
                                api.submit(uploadUrl, 1, 20)
                            } else {
                                throw uploadTask.error
                            }
                        }
                    },
                    Task.BACKGROUND_EXECUTOR,
                    cancellationToken
                )
                .continueWith(
                    { queryTask ->
                        if (!PatchProxy.proxy(arrayOf<Any?>(queryTask), this, changeQuickRedirect, false, 180113).isSupported) {
                            if (queryTask.isCompleted && queryTask.result != null && queryTask.result.statusCode == 0 && queryTask.result.data.url.length > 0) {
                                // The URL is stored in the shared companion field, so a later
                                // fallback can retry the query without uploading again.
                                SubtitleModule.cachedSubtitleUrl = queryTask.result.data.url
                                module.loadSubtitles(api, SubtitleModule.cachedSubtitleUrl)
                            } else {
                                module.hideLoading()
                                module.showRetry { module.onFetchError() }
                                // The error text prefers the exception message, falls back to the
                                // status code, and is empty when there is no response.
                                val errorMessage = if (queryTask.error != null) {
                                    queryTask.error.message
                                } else {
                                    if (queryTask.result != null) queryTask.result.statusCode.toString() else ""
                                }
                                module.reportStatus("error", errorMessage)
                            }
                        }
                    },
                    Task.UI_THREAD_EXECUTOR,
                    cancellationToken
                )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
