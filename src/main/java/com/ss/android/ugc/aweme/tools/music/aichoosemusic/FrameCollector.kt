/*
 * Saves each delivered frame as a bitmap file and resumes a coroutine with the saved paths once a
 * shared frame counter equals the target. The counters live in Ref holders shared with the caller.
 */
package com.ss.android.ugc.aweme.tools.music.aichoosemusic

import android.graphics.Bitmap
import com.ss.android.vesdk.FrameListener
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import java.nio.ByteBuffer

class FrameCollector(private val savedCount: Ref.IntRef,
                     private val savedPaths: MutableList<String>,
                     private val frameCounter: Ref.IntRef,
                     private val targetFrames: Int,
                     private val continuation: Continuation<List<String>>) : FrameListener {

    override fun processFrame(buffer: ByteBuffer, width: Int, height: Int, pts: Int): Boolean {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)?.let {
            // position(0) rewinds the buffer so the pixel copy starts at its first byte.
            it.copyPixelsFromBuffer(buffer.apply { position(0) })
            val file = AIChooseMusicManager.saveBitmap(it, savedCount.element)
            savedPaths.add(file.absolutePath)
            savedCount.element++
        }
        // frameCounter is only read in this class, while savedCount is the one it increments.
        val completed = frameCounter.element == targetFrames
        if (completed) {
            continuation.resumeWith(Result.success(savedPaths))
        }
        // The return value is the negation of completion.
        return !completed
    }
}
