/*
 * Contract for receiving page-scroll progress (position, fraction and pixels) and the list of
 * items to indicate.
 */
package com.ss.android.ugc.aweme.poi.ui.detail.indicator

interface IndicatorPageListener {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun setItems(items: MutableList<out IndicatorItem?>)
}
