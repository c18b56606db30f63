package com.ss.android.ugc.aweme.draft.model

import android.graphics.Bitmap
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.model.CoverImageProcessor
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext
import com.ss.android.ugc.aweme.services.effect.IEffectService
import java.util.concurrent.Callable

class DraftUtils {
    /**
     * Wraps a cover callback so that a successful cover first goes through CoverImageProcessor
     * with this draft's cover publish model. Both outcomes are then delivered on the UI thread.
     */
    class CoverPublishCallback(private val draft: Draft, private val callback: IEffectService.OnVideoCoverCallback) :
        IEffectService.OnVideoCoverCallback {
        override fun onGetVideoCoverFailed(code: Int) {
            // If the patch proxy reports it handled the call, the whole method is skipped,
            // including delivery to the wrapped callback.
            if (PatchProxy.proxy(arrayOf(code), this, patchRedirect, false, 90840).isSupported) {
                return
            }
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
            // Processing runs on the calling thread, before the hop to the UI thread. When the
            // draft has no mediaInfo, processCover receives null as the model.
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
     * Adapts a photo-movie cover listener to the video cover callback. Width and height take no
     * part in the result.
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
            Task.call(object : Callable<Unit> {
                override fun call() {
                    if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 90835).isSupported) {
                        return
                    }
                    var bitmap2 = bitmap
                    // A null bitmap and a recycled bitmap both end in onGetVideoCoverFailed(-1).
                    // The recycled check runs on the UI thread, just before delivery.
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
}
