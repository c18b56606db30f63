package com.ss.android.ugc.aweme.commercialize.utils

import android.os.Handler
import android.os.Looper

/** Runs view work on the main thread: at once when called there, else posted to it. */
object TaskRunner {
    private val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun run(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
