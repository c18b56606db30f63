package com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import bolts.Task
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.MediaClip
import com.bytedance.ies.abmock.ABMockManager

/**
 * Tells picked media apart: a file whose header decodes as a bitmap is an image.
 */
object MediaLoader {

    /** Whether picked pictures play on the mixed-media timing (experiment, off by default; key a guess). */
    fun isEnabled(): Boolean =
        ABMockManager.getInstance().getBooleanValue(MediaLoader::class.java, true, "video_image_mixed_enabled", 0, false)

    @JvmStatic
    fun isImage(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outMimeType?.startsWith("image/") == true
    }

    /** Told on the main thread with one clip a path, in order. */
    interface FootageCallback {
        fun onFootageLoaded(clips: List<MediaClip>)
    }

    /** Reads each footage's length off the main thread (a picture and an unreadable video: 0 ms). */
    @JvmStatic
    fun loadFootage(paths: List<String>, callback: FootageCallback) {
        Task.callInBackground { paths.map { MediaClip(if (isImage(it)) 0L else videoDuration(it)) } }
            .continueWith({ task -> callback.onFootageLoaded(task.result ?: emptyList()) }, Task.UI_THREAD_EXECUTOR)
    }

    private fun videoDuration(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
    }
}
