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

    /** Loads the template and starts playing it (its first frame reports through onStart). */
    fun start()

    fun seekTo(position: Int)

    /** Scales, turns and moves the preview (the media panel's show and hide animation). */
    fun setTransform(scaleX: Float, scaleY: Float, degree: Int, translationY: Int)

    /** Puts a picked media item into its slot of the template. */
    fun updateMedia(item: MediaItem)

    fun cancelExport()

    /** Puts [text] in the template's text slot [index]. */
    fun updateText(index: Int, text: String)
}
