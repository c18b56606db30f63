/*
 * Saves every delivered frame as a bitmap file, numbered by a shared counter. It resumes a
 * coroutine with the collected paths once the frame's pts comes within 10 of the last requested
 * timestamp.
 */
package com.ss.android.ugc.aweme.tools.music.aichoosemusic

import android.graphics.Bitmap
import com.ss.android.vesdk.FrameListener
import dmt.av.video.VideoEditorHost
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import java.nio.ByteBuffer

class TimedFrameCollector(private val savedCount: Ref.IntRef,
                          private val savedPaths: MutableList<String>,
                          private val timestamps: IntArray,
                          private val continuation: Continuation<List<String>>) : FrameListener {
    override fun processFrame(buffer: ByteBuffer, width: Int, height: Int, pts: Int): Boolean {
        VideoEditorHost.logger.log(1, "extracting_frame")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Rewinding to position 0 makes the pixel copy read from the start of the buffer.
        bitmap.copyPixelsFromBuffer(buffer.apply { position(0) })
        val file = AIChooseMusicManager.saveBitmap(bitmap!!, savedCount.element)
        savedPaths.add(file.absolutePath)
        savedCount.element++
        val allFramesCollected = timestamps.last() - pts < 10
        // For example, if the timestamps end at 3000, pts 2995 gives 5, which is under 10, so
        // collection ends, while pts 2990 gives exactly 10 and continues. An empty timestamps
        // array makes last() throw.
        if (allFramesCollected) {
            continuation.resumeWith(Result.success(savedPaths)) //抽帧结束
        }
        return !allFramesCollected
    }
}
