/*
 * Starts one background HandlerThread on first access and hands out its Looper for posting work.
 */
package com.ss.android.ugc.aweme.shortvideo.util2

import android.os.HandlerThread
import android.os.Looper

object AvUtilThread {

    private var thread = HandlerThread("AVUtilThread")

    init {
        // Starting here guarantees the thread is running before any caller asks for its looper.
        thread.start()
    }

    @JvmStatic
    fun getAvUtilLooper(): Looper {
        return thread.looper
    }
}
