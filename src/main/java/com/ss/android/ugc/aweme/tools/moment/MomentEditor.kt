package com.ss.android.ugc.aweme.tools.moment

import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.veadapter.CompileListener

interface MomentEditor {
    fun addItem(item: MediaItem)

    fun addItems(items: List<MediaItem>)

    fun setViewport(leftMarginInViewPort: Float, topMarginInViewPort: Float, canvasWidth: Int, extra: Int)

    fun setBackgroundColor(color: Int)

    fun setListener(listener: StateListener)

    fun requestExport(outputPath: String, listener: CompileListener)

    fun reset()

    fun play()

    fun pause()

    fun resume()

    fun stop()

    fun release()
}
