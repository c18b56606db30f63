package com.ss.android.ugc.aweme.editSticker.interact.view

import android.content.Context

/**
 * Makes the guide lines shown while a sticker is dragged; deltaX is how far the line sits from the
 * edge it marks.
 */
interface BorderLineViewFactory {
    fun createLineView(context: Context, deltaX: Int): LineView
}
