package com.ss.android.ugc.aweme.filter.module

import com.ss.android.ugc.aweme.filter.Filter

/**
 * A record screen's filter module, handed out by the story record host: its filter functions
 * (filterFunc) hold the screen's current filter and the one applied to its preview.
 */
open class FilterModule {
    val filterFunc = FilterFunc()

    class FilterFunc {
        private var currentFilter: Filter? = null

        /** The filter last applied to the preview (the video engine's side is not driven here). */
        var appliedFilter: Filter? = null
            private set

        fun setCurrentFilter(filter: Filter?) {
            currentFilter = filter
        }

        fun getCurrentFilter(): Filter? = currentFilter

        fun applyFilter(filter: Filter?) {
            appliedFilter = filter
        }
    }
}
