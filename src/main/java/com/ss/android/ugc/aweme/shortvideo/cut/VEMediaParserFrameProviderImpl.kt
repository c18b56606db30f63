package com.ss.android.ugc.aweme.shortvideo.cut

import android.graphics.Bitmap
import android.util.Log
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.MediaLoader
import com.ss.android.vesdk.FrameProvider

/**
 * The timeline's frames of a clip, [frameSize] wide and [frameHeight] high: a picture file is
 * decoded itself, a video's frames come from the engine's [FrameProvider]; each frame is kept on
 * disk ([frameCache]) under the clip's path and the frame's index, and read back from there.
 */
class VEMediaParserFrameProviderImpl(val frameSize: Int, val frameHeight: Int) {
    val frameCache: DiskFrameCache<Bitmap> by lazy(FrameCacheFactory)

    fun isImageFile(path: String): Boolean = MediaLoader.isImage(path)

    /** The frame at [index] of the clip at [path]: the kept one, else decoded now and kept. */
    fun getFrame(path: String, frameProvider: FrameProvider, index: Int): Bitmap? {
        val key = "$path#$index"
        frameCache.get(key)?.let { return it.data }
        return FrameDecodeTask(this, path, frameProvider, index, key).call()
    }
}

/** Told whether a decoded frame was written to the frame cache; a failed write is logged. */
object FrameCacheCallback : (Boolean) -> Unit {
    override fun invoke(written: Boolean) {
        if (!written) {
            Log.w("FrameCache", "a timeline frame could not be kept")
        }
    }
}
