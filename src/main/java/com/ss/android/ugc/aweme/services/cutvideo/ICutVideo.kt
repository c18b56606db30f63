package com.ss.android.ugc.aweme.services.cutvideo

/**
 * Cuts one video: init gives the input and output paths and the kept span, compile writes it, and
 * restore goes back to the uncut state. CutVideoView forwards each call to the ICutVideo it is
 * given by setProxy.
 */
interface ICutVideo {
    fun attachDisplayView(displayView: DisplayVideoView)

    fun compile()

    fun getProxy(): ICutVideo

    fun init(inputPath: String, outputPath: String, startTime: Long, duration: Long)

    fun restore()

    fun setListener(listener: ICutVideoListener)

    fun setProxy(proxy: ICutVideo)
}
