package com.ss.android.ugc.aweme.filter

/**
 * The legacy filter panel ([FilterViewImpl]) as its builder hands it out: shown on demand and told
 * which filter to pick.
 */
interface FilterView {
    fun show()

    fun select(filter: Filter)
}
