/*
 * Vertical two-row view that shows a filter change. The top row switches from the previous to the
 * current filter name, and the bottom row, drawn at half scale, switches from the previous to the
 * current category. All three constructors repeat the same setup, so any change to it must be made
 * in each one. switchFilter passes the animate flag to both rows and then makes the whole view
 * visible.
 */
package com.bytedance.creativex.filter.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Composite filter name view.
 */
class CompositeFilterIndicator : LinearLayout {
    private val firstIndicator = FilterIndicatorItem(context)
    private val secondIndicator = FilterIndicatorItem(context)

    constructor(context: Context) : super(context) {
        orientation = LinearLayout.VERTICAL
        addView(firstIndicator)
        addView(secondIndicator)
        // Scaling is applied when drawing only, so the second row still takes its full unscaled
        // size in the layout.
        secondIndicator.scaleX = 0.5f
        secondIndicator.scaleY = 0.5f
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = LinearLayout.VERTICAL
        addView(firstIndicator)
        addView(secondIndicator)
        secondIndicator.scaleX = 0.5f
        secondIndicator.scaleY = 0.5f
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = LinearLayout.VERTICAL
        addView(firstIndicator)
        addView(secondIndicator)
        secondIndicator.scaleX = 0.5f
        secondIndicator.scaleY = 0.5f
    }

    fun switchFilter(pre: FilterNameWithCategory, cur: FilterNameWithCategory, animate: Boolean) {
        firstIndicator.switchText(pre.filterName, cur.filterName, animate)
        secondIndicator.switchText(pre.category, cur.category, animate)
        visibility = View.VISIBLE
    }
}
