package com.ss.android.ugc.aweme.infoSticker.category

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row that holds the category tabs; applyMargin spaces the tabs evenly over its width.
 */
class CategoryMarginLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Gives each of the itemCount tabs, itemWidth wide, an equal share of the row's free width as
     * its side margins; a full row gets none.
     */
    fun applyMargin(itemWidth: Int, itemCount: Int) {
        if (itemCount <= 0) return
        val margin = maxOf(0, (width - paddingLeft - paddingRight - itemWidth * itemCount) / (itemCount * 2))
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            (child.layoutParams as? MarginLayoutParams)?.let {
                it.leftMargin = margin
                it.rightMargin = margin
                child.layoutParams = it
            }
        }
    }
}
