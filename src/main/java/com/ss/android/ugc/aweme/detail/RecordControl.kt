package com.ss.android.ugc.aweme.detail

/**
 * The record-from-detail button of a detail page: it can be disabled for good, show its ring,
 * and show or hide itself as the page scrolls.
 */
interface RecordControl {
    fun disable(value: Boolean)

    fun showRing()

    fun toggleVisibility()
}
