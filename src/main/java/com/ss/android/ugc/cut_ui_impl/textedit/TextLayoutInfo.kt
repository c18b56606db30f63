/*
 * Holds size, origin, scale, rotation, padding, character range and line data for a laid-out text
 * as mutable fields, all starting at zero.
 */
package com.ss.android.ugc.cut_ui_impl.textedit

import android.graphics.RectF

class TextLayoutInfo {
    var width = 0f
    var height = 0f
    var left = 0f
    var top = 0f
    var scale = 0f
    var rotation = 0f
    var paddingX = 0
    var paddingY = 0
    var startIndex = 0
    var endIndex = 0
    var scaleX = 0f
    var scaleY = 0f
    var lineIndex = 0
    var charCount = 0

    companion object {
        /**
         * Fills only width, height, left, top and scale from the rect; the remaining fields stay
         * zero.
         */
        fun fromRect(rect: RectF, scale: Float): TextLayoutInfo {
            val info = TextLayoutInfo()
            info.scale = scale
            info.width = rect.right - rect.left
            info.height = rect.bottom - rect.top
            info.left = rect.left
            info.top = rect.top
            return info
        }
    }

}
