package com.ss.android.ugc.veadapter

/**
 * Hears the template player's status: frames drawn, play, pause, stop, prepared, the end and the
 * play position (ms). Each does nothing unless overridden.
 */
open class TemplatePlayerStatusListener {
    open fun onFrameRefresh(remainTimeMs: Int, bufferMs: Int) {}

    open fun onPlay() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onPrepared() {}

    open fun onPlayEOF() {}

    open fun onPlayProgress(progress: Long) {}
}
