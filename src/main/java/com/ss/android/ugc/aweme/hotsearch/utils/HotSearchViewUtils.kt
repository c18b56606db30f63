package com.ss.android.ugc.aweme.hotsearch.utils

import android.content.Context
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotLabelHelper

/**
 * How the ranking list shows ranks and heat.
 */
object HotSearchViewUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val TOP_COLORS = intArrayOf(0xFFFE2C55.toInt(), 0xFFFF6633.toInt(), 0xFFFFAA00.toInt())
    private const val PLAIN_COLOR = 0xFF888888.toInt()

    /** Ranks count from 1; with [highlightTop] the first three get their own colours. */
    @JvmStatic
    fun bindRankText(context: Context, view: TextView, rankIndex: Int, highlightTop: Boolean) {
        view.text = (rankIndex + 1).toString()
        view.setTextColor(if (highlightTop && rankIndex in TOP_COLORS.indices) TOP_COLORS[rankIndex] else PLAIN_COLOR)
    }

    /** Heat under 10,000 as is, above in tens of thousands ("123.4w"). */
    @JvmStatic
    fun bindHotValue(view: TextView, hotValue: Long) {
        view.text = formatHotValue(hotValue)
    }

    /** The word's label badge after its text, or none. */
    @JvmStatic
    fun bindLabel(context: Context, view: TextView, label: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, HotSpotLabelHelper.getLabelImageCallback(false, false, label, context), null)
    }

    @JvmStatic
    fun formatHotValue(hotValue: Long): String {
        if (hotValue < 10_000) return hotValue.toString()
        val tenThousands = hotValue / 10_000.0
        val text = if (tenThousands % 1.0 == 0.0) tenThousands.toLong().toString() else String.format(java.util.Locale.US, "%.1f", tenThousands)
        return text + "w"
    }
}
