/*
 * Supplies a draft's cover bitmap and the set of files a draft refers to. observeDraft picks a
 * source: with a stored cover path it decodes that file in the background, otherwise it asks
 * VideoCoverServiceImpl. Either way the result passes through CoverPublishCallback, which runs
 * CoverImageProcessor on success and reposts the outcome to the UI thread. CoverBitmapCallback
 * adapts a PhotoMovieContext cover listener to the same callback type, turning a null or recycled
 * bitmap into failure code -1. getFilePaths gathers the path fields, including preview clips from
 * getPreviewInfo, into one set.
 */
package com.ss.android.ugc.aweme.draft.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.model.CoverImageProcessor
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext
import com.ss.android.ugc.aweme.services.effect.IEffectService
import com.ss.android.ugc.aweme.services.video.VideoCoverServiceImpl
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewDefaults
import java.util.concurrent.Callable

class DraftUtils {
    /**
     * Wraps the caller's callback so that each outcome reaches it on the UI thread, whichever
     * thread delivered it.
     */
    class CoverPublishCallback(private val draft: Draft, private val callback: IEffectService.OnVideoCoverCallback) :
        IEffectService.OnVideoCoverCallback {
        override fun onGetVideoCoverFailed(code: Int) {
            if (PatchProxy.proxy(arrayOf(code), this, patchRedirect, false, 90840).isSupported) {
                return
            }
            // Only the code is forwarded; no cover processing happens on failure.
            Task.call(object : Callable<Unit> {
                override fun call() {
                    if (PatchProxy.proxy(
                            arrayOf(),
                            this,
                            patchRedirect,
                            false,
                            90837
                        ).isSupported
                    ) {
                        return
                    }
                    callback.onGetVideoCoverFailed(code)
                }
            }, Task.UI_THREAD_EXECUTOR)
        }

        override fun onGetVideoCoverSuccess(bitmap: Bitmap) {
            if (PatchProxy.proxy(arrayOf(bitmap), this, patchRedirect, false, 90839).isSupported) {
                return
            }
            // Processing runs on the delivering thread before the hop, so the UI thread only
            // receives the finished bitmap. A null coverPublishModel is passed through as it is.
            val bitmap2 =
                CoverImageProcessor.processCover(draft.mediaInfo?.coverPublishModel, bitmap)
            Task.call(object : Callable<Unit> {
                override fun call() {
                    if (PatchProxy.proxy(
                            arrayOf(),
                            this,
                            patchRedirect,
                            false,
                            90838
                        ).isSupported
                    ) {
                        return
                    }
                    callback.onGetVideoCoverSuccess(bitmap2)
                }
            }, Task.UI_THREAD_EXECUTOR)
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Adapts a PhotoMovieContext cover report to the effect service callback; only the bitmap or a
     * failure reaches the caller.
     */
    class CoverBitmapCallback(private val callback: IEffectService.OnVideoCoverCallback) :
        PhotoMovieContext.CoverListener {
        override fun onCoverReady(bitmap: Bitmap?, width: Int, height: Int) {
            if (PatchProxy.proxy(
                    arrayOf(bitmap, Integer.valueOf(width), Integer.valueOf(height)),
                    this,
                    patchRedirect,
                    false,
                    90836
                ).isSupported
            ) {
                return
            }
            // The null and recycled checks run inside the posted task, so they see the bitmap as
            // it is when the UI thread runs them.
            Task.call(object : Callable<Unit> {
                override fun call() {
                    if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 90835).isSupported) {
                        return
                    }
                    var bitmap2 = bitmap
                    if (bitmap2 != null) {
                        // A recycled bitmap is reported as a failure
                        if (bitmap2.isRecycled) {
                            bitmap2 = null
                        }
                        if (bitmap2 != null) {
                            callback.onGetVideoCoverSuccess(bitmap2)
                        } else {
                            callback.onGetVideoCoverFailed(-1)
                        }
                    } else {
                        callback.onGetVideoCoverFailed(-1)
                    }
                }
            }, Task.UI_THREAD_EXECUTOR)
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        /**
         * Loads the draft's cover picture (else its video's first frame) off the main thread and
         * hands it, with its cover text laid on, to [callback] on the UI thread; a draft without a
         * readable cover fails with -1.
         */
        @JvmStatic
        fun observeDraft(draft: Draft, callback: IEffectService.OnVideoCoverCallback) {
            // Both branches below report through this wrapper, so the caller gets the processed
            // cover on the UI thread either way.
            val cover = CoverPublishCallback(draft, callback)
            // The video cover service is used only when neither path is set. A path that is set
            // but unreadable does not fall back to it.
            if (draft.coverPath == null && draft.coverModel?.coverPath == null) {
                return VideoCoverServiceImpl().getVideoCoverByCallback(draft, cover)
            }
            // draft.coverPath wins over coverModel.coverPath. If decodeFile returns null or the
            // task faults, there is no result, and the call ends in onGetVideoCoverFailed(-1).
            Task.callInBackground { (draft.coverPath ?: draft.coverModel?.coverPath)?.let { BitmapFactory.decodeFile(it) } }
                .continueWith { task -> task.result?.let { cover.onGetVideoCoverSuccess(it) } ?: cover.onGetVideoCoverFailed(-1) }
        }

        /**
         * The preview of the draft's edit (its clips and the reverse intermediates made for it);
         * null when the draft has none, unless [orEmpty] asks for an empty preview instead.
         */
        @JvmStatic
        fun getPreviewInfo(draft: Draft, orEmpty: Boolean): EditPreviewInfo? =
            draft.mediaInfo?.previewInfo
                ?: if (orEmpty) EditPreviewInfo(ArrayList(), 0, 0, 0, 0, PreviewDefaults()) else null

        /** Every file the draft names: its media, export, preview clips and intermediates, covers and photo movie files. */
        @JvmStatic
        fun getFilePaths(draft: Draft): Set<String> {
            // The list is nullable so optional fields can be added without checks; the blanks are
            // dropped at the end.
            val paths = ArrayList<String?>()
            paths += draft.mediaFilePath
            paths += draft.editInfo?.outputFile
            paths += draft.coverPath
            paths += draft.coverModel?.coverPath
            // Passing false means a draft without preview info adds no clip paths, instead of
            // reading an empty preview.
            getPreviewInfo(draft, false)?.let { info ->
                info.videoList.forEach { paths += it.videoPath; paths += it.audioPath }
                info.reverseVideoArray?.let { paths.addAll(it) }
                info.reverseAudioArray?.let { paths.addAll(it) }
                info.tempVideoArray?.let { paths.addAll(it) }
            }
            // Music-video data adds every selected media path and its cover image.
            draft.getMvData()?.let { paths.addAll(it.selectMediaList); paths += it.videoCoverImgPath }
            draft.photoMovieContext?.let {
                paths += listOf(it.mMusicPath, it.mInputAudioPath, it.mFinalVideoTmpPath, it.mOutputVideoPath)
            }
            // Drops null and empty entries and merges duplicates. For example, if coverPath and
            // coverModel.coverPath are both a.jpg, the set holds it once.
            return paths.filterNot { it.isNullOrEmpty() }.map { it!! }.toSet()
        }
    }
}
