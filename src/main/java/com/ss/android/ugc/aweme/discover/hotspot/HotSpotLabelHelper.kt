package com.ss.android.ugc.aweme.discover.hotspot

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * The labels of hot words (new, hot, recommended, first, exclusive, live): their placeholder
 * badges and sizes. A live word shows an animation instead of a badge.
 */
object HotSpotLabelHelper {
    const val LABEL_NONE = 0
    const val LABEL_NEW = 1
    const val LABEL_RECOMMEND = 2
    const val LABEL_HOT = 3
    const val LABEL_FIRST = 4
    const val LABEL_EXCLUSIVE = 5
    const val LABEL_LIVE = 6

    @JvmField
    val renderer = HotSpotLabelRenderer()

    /** The badge drawn after a word in a spot title, or null when the label has none. */
    @JvmStatic
    fun getLabelImageCallback(old: Boolean, small: Boolean, label: Int, context: Context): Drawable? =
        renderer.createLabelDrawable(old, small, label, context)

    /** The badge's width in dp beside a title, 0 when the label has no badge. */
    @JvmStatic
    fun getTextSize(label: Int, inSpot: Boolean): Float = when (label) {
        LABEL_NEW, LABEL_RECOMMEND, LABEL_HOT, LABEL_FIRST, LABEL_EXCLUSIVE -> if (inSpot) 16f else 13f
        else -> 0f
    }

    class HotSpotLabelRenderer {
        /** A badge for [label], or null when the label has none. */
        fun createLabelDrawable(old: Boolean, small: Boolean, label: Int, context: Context): Drawable? {
            val color = when (label) {
                LABEL_NEW -> 0xFF25C2A0.toInt()
                LABEL_RECOMMEND -> 0xFF4C7BF4.toInt()
                LABEL_HOT -> 0xFFFE2C55.toInt()
                LABEL_FIRST -> 0xFFFF8A00.toInt()
                LABEL_EXCLUSIVE -> 0xFF9B51E0.toInt()
                else -> return null
            }
            val density = context.resources.displayMetrics.density
            return GradientDrawable().apply {
                setColor(color)
                cornerRadius = 2 * density
                setSize((HotSpotTagStyle.getTagWidth(label, old, small) * density).toInt(), ((if (small) 14 else 16) * density).toInt())
            }
        }
    }

    class HotSpotTagStyle {
        companion object {
            /** Width in dp of a label's badge. */
            @JvmStatic
            fun getTagWidth(label: Int, old: Boolean, small: Boolean): Float = if (small) 14f else 16f

            @JvmStatic
            fun getLiveLabel(): Int = LABEL_LIVE
        }
    }
}
