/*
 * Turns a list of selected image paths into media selection parameters and passes them on to
 * generation, reporting readiness through a callback. generate stores the callback and then either
 * prepares and starts at once, or first copies every file to an RGBA copy in the background.
 * resizeAndPrepareMedia swaps images for cached resized copies, reports the step's elapsed time,
 * and then follows the same prepare-then-start order. These paths share the callback, the resize
 * cache and rgbaResRatio.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame2

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import bolts.Continuation
import bolts.Task
import com.ss.android.ugc.aweme.base.AnalyticsLogger
import com.ss.android.ugc.aweme.media.MediaSelectionParams
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.mvtemplate.bitmap.BitmapUtils
import com.ss.android.ugc.aweme.tools.mvtemplate.bitmap.MvTemplateCleaner
import com.ss.android.ugc.aweme.video.VideoFileUtils
import com.ss.android.ugc.tools.utils.FileUtils
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Callable

class PhotoMvGenerator(
    private val activity: FragmentActivity,
    private val isUseMvTemplate: Boolean
) {
    /**
     * Receives true once the media lists are ready, or false when the RGBA copy fails. Both calls
     * arrive on the UI thread.
     */
    interface Callback {
        fun onMediaReady(ready: Boolean)
    }

    /**
     * Read only when a background step completes, so a later generate call that replaces it also
     * redirects reports from earlier work that is still running.
     */
    var callback: Callback? = null

    /**
     * Original image path to the path of its resized copy.
     */
    private val resizedPaths = mutableMapOf<String, String>()

    /**
     * Copied into params only in the RGBA branch, after the copy completes, so a change made
     * during the copy still takes effect.
     */
    var rgbaResRatio: Float = 1f

    private val stepTimer = StepTimer()

    fun generate(
        shortVideoContext: ShortVideoContext,
        paths: List<String>,
        callback: Callback,
        isFromDraft: Boolean,
        initialMvTemplateId: String?,
        startDownloadTime: Long?,
        isRequireEditMedia: Boolean,
        resMap: MutableMap<String?, String?>?
    ) {
        this.callback = callback
        val params = MediaSelectionParams()
        params.selectMediaList.addAll(paths)

        // When editing is required, params are prepared and started synchronously and the callback
        // is never called; otherwise the RGBA copy runs first.
        if (isRequireEditMedia) {
            prepareParams(params)
            startGenerate(params)
        } else {
            convertRGBAModeAtBackground(params)
        }
    }

    /**
     * Copies every selected file next to itself as "<name>-copy.rgba" and switches the params to RGBA mode.
     */
    private fun convertRGBAModeAtBackground(params: MediaSelectionParams) {
        Task.callInBackground(Callable<Unit> {
            val copyPaths = ArrayList<String>()
            for (path in params.selectMediaList) {
                // For "/dir/photo.jpg" this gives "/dir/photo-copy.rgba". A path without a dot
                // makes substring(0, -1) throw, which faults the task.
                val copyPath = "${path.substring(0, path.lastIndexOf("."))}-copy.rgba"
                FileUtils.copyFile(path, copyPath)
                copyPaths.add(copyPath)
            }
            // Only the source list gets the copies; selectMediaList keeps the original paths.
            params.srcSelectMediaList.clear()
            params.srcSelectMediaList.addAll(copyPaths)
        }).continueWith(Continuation<Unit, Unit> {
            // continueWith also runs after a faulted task; a failed copy is reported as not
            // ready and generation does not start.
            if (it.isFaulted) {
                callback?.onMediaReady(false)
                return@Continuation
            }
            callback?.onMediaReady(true)
            params.isUseRGBAMode = true
            params.rgbaModeResRatio = rgbaResRatio
            prepareParams(params)
            startGenerate(params)
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Replaces the selected images by resized copies; results are cached per source path.
     */
    fun resizeAndPrepareMedia(params: MediaSelectionParams, maxWidth: Int, maxHeight: Int, quality: Int) {
        Task.callInBackground(Callable<Unit> {
            val resultPaths = ArrayList<String>()
            val tmpDir = "${MvTemplateCleaner.getDirPath("resize_bitmap_tmp")}${File.separator}"
            for (path in params.selectMediaList) {
                // Paths of missing files are dropped from the result.
                if (VideoFileUtils.checkFileExists(path)) {
                    if (resizedPaths.containsKey(path)) {
                        resultPaths.add(resizedPaths[path]!!)
                        continue
                    }
                    // Files whose bitmap options cannot be read are kept as they are.
                    if (MvTemplateCleaner.getBitmapOptions(path) == null) {
                        resultPaths.add(path)
                        continue
                    }
                    val outPath = tmpDir + MvTemplateCleaner.buildFileName(".bmp")
                    if (BitmapUtils.resizeBitmap(path, outPath, maxWidth, maxHeight, quality, Bitmap.CompressFormat.JPEG)) {
                        resizedPaths[path] = outPath
                        resultPaths.add(outPath)
                        continue
                    }
                    // A failed resize keeps the original path and is not cached, so a later call
                    // tries it again.
                    resultPaths.add(path)
                }
            }
            // When no selected file exists, the list is left unchanged rather than emptied.
            if (resultPaths.size > 0) {
                params.selectMediaList.clear()
                params.selectMediaList.addAll(resultPaths)
            }
        }).continueWith(Continuation<Unit, Unit> {
            callback?.onMediaReady(true)
            prepareParams(params)
            // The elapsed time of the resize step, truncated to Int for the report.
            val duration = stepTimer.end("resize image", "success")
            reportGenerateDuration(duration.toInt(), params.selectMediaList.size)
            startGenerate(params)
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Logs the duration in the event JSON and the picture count as a separate parameter.
     */
    private fun reportGenerateDuration(duration: Int, pictureCount: Int) {
        val json = JSONObject()
        json.put("duration", duration)
        AnalyticsLogger.logEvent(
            "aweme_photomv_generate_duration",
            json,
            EventParamsBuilder.newBuilder().addValuePair("pictureCount", Integer.valueOf(pictureCount)).build()
        )
    }

    private fun prepareParams(params: MediaSelectionParams) {

    }

    private fun startGenerate(params: MediaSelectionParams) {

    }
}
