package com.ss.android.ugc.aweme.filter.repository.internal.util

/** A filter's place in its source's list, as the record page's filter events carry it. */
object FilterIndexHelper {
    /**
     * The filter's index: the position its event gives, -1 when the filter is not in the list
     * (a negative position).
     */
    @JvmStatic
    fun getIndex(filterId: Int, position: Int): Int = if (position >= 0) position else -1
}
