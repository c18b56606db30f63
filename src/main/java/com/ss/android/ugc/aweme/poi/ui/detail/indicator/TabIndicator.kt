/*
 * Contract for following page scroll and selection, reporting visible items as an IntArray,
 * clearing the selection and scrolling to a position.
 */
package com.ss.android.ugc.aweme.poi.ui.detail.indicator

interface TabIndicator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)

    fun getVisibleItems(): IntArray

    fun clearSelection()

    fun scrollToPosition(position: Int)
}
