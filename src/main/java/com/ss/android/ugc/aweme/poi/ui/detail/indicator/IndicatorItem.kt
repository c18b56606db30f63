package com.ss.android.ugc.aweme.poi.ui.detail.indicator

/**
 * A tab of a place page's indicator: its title.
 */
open class IndicatorItem(val title: String?)
