package com.ss.android.ugc.aweme.tools.moment

import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.veadapter.CompileListener

interface MomentEditor {
    fun addMediaItem(mediaItem: MediaItem)

    fun setMediaItems(mediaItems: List<MediaItem>)

    fun setRange(left: Float, right: Float, start: Int, end: Int)

    fun selectItem(index: Int)

    fun setStateListener(onCompileListener: StateListener)

    /**
     * The duration parameter takes a CompileListener, not a number.
     */
    fun compile(audioPath: String, duration: CompileListener)

    fun reset()

    fun play()

    fun pause()

    fun resume()

    fun stop()

    fun release()
}
