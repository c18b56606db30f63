package com.ss.android.ugc.aweme.filter

/**
 * The filter panel that a legacy filter view ([FilterViewImpl]) reports to; it is handed in with
 * [FilterParams.filterPanel] and passed on to the view's scroller.
 */
interface FilterPanel
