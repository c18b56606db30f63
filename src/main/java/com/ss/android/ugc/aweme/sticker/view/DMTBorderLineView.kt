package com.ss.android.ugc.aweme.sticker.view

import android.content.Context
import android.graphics.Color
import com.ss.android.ugc.aweme.editSticker.interact.view.LineView

/**
 * The record and edit screens' guide line: the editor's line in the design system's colour, kept
 * deltaX pixels inside the edge it marks.
 */
class DMTBorderLineView(context: Context, val deltaX: Int) : LineView(context) {
    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    companion object {
        @JvmStatic
        fun createLineView(context: Context, deltaX: Int): DMTBorderLineView = DMTBorderLineView(context, deltaX)
    }
}
