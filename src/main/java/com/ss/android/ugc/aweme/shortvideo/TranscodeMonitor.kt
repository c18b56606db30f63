package com.ss.android.ugc.aweme.shortvideo

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the imports being transcoded (the MV chooser's), so that a page can tell whether one is
 * under way. Written by shortvideo-cut for shortvideo-record from its callers.
 */
class TranscodeMonitor private constructor() {
    private val running = AtomicInteger()

    val isTranscoding: Boolean get() = running.get() > 0

    fun onTranscodeStart() {
        running.incrementAndGet()
    }

    fun onTranscodeEnd() {
        running.updateAndGet { if (it > 0) it - 1 else 0 }
    }

    companion object {
        @JvmStatic
        val instance = TranscodeMonitor()
    }
}
