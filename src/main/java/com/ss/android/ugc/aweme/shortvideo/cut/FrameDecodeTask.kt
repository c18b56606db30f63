/*
 * Produces one thumbnail frame as a Callable and caches it as a side effect. call reads an image
 * file with BitmapDecoder, or asks the FrameProvider for the indexed video frame, using the sizes
 * from the VEMediaParserFrameProviderImpl. A usable bitmap is then stored through CacheFrameTask
 * on a background executor, and the same bitmap is returned.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import android.graphics.Bitmap
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.thread.TaskExecutors
import com.ss.android.ugc.tools.utils.BitmapDecoder
import com.ss.android.vesdk.FrameProvider
import java.util.concurrent.Callable

class FrameDecodeTask(
    private val impl: VEMediaParserFrameProviderImpl,
    private val path: String,
    private val frameProvider: FrameProvider,
    private val frameIndex: Int,
    private val cacheKey: String
) : Callable<Bitmap?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Stores a decoded frame in the provider's frame cache
    class CacheFrameTask(
        private val task: FrameDecodeTask,
        private val bitmap: Bitmap
    ) : Callable<Unit> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Wraps the bitmap with its own width and height into VideoFrameData and files it under
         * the owning task's cacheKey, passing FrameCacheCallback to put.
         */
        override fun call() {
            if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 171935).isSupported) {
                val cache = task.impl.frameCache
                cache.put(task.cacheKey, VideoFrameData(bitmap.width, bitmap.height, bitmap), FrameCacheCallback)
            }
        }
    }

    override fun call(): Bitmap? {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 171936)
        return if (proxy.isSupported) {
            proxy.result as Bitmap?
        } else {
            val isImageFile = impl.isImageFile(path)
            val bitmap = if (isImageFile) BitmapDecoder.decodeBitmap(path, intArrayOf(impl.frameSize, impl.frameSize)) else frameProvider.getFrame(frameIndex, -1, impl.frameSize, impl.frameHeight)
            if ((bitmap != null) && (!bitmap.isRecycled)) {
                // The cache write is only scheduled, not awaited, so call returns before the frame
                // is stored. Null or recycled bitmaps are returned without being cached.
                Task.call(CacheFrameTask(this, bitmap), TaskExecutors.getExecutor())
            }
            bitmap
        }

    }
}
