package com.ss.android.ugc.aweme.sticker.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** Makes the clickable layer over the sticker area: the area's size, its content starting at the video's offsets. */
object OverlayViewFactory {
    @JvmStatic
    fun create(context: Context, width: Int, height: Int, offsetX: Int, offsetY: Int): View =
        View(context).apply {
            layoutParams = FrameLayout.LayoutParams(width, height)
            setPadding(offsetX, offsetY, offsetX, offsetY)
            isClickable = true
        }
}
