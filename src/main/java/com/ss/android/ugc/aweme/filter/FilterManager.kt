package com.ss.android.ugc.aweme.filter

/**
 * The record filter manager as the story screens name it: they follow a filter being switched on
 * and off through [Listener]. Its filter lookups are [com.ss.android.ugc.aweme.filter.api.FilterManager].
 */
interface FilterManager {
    interface Listener {
        fun onActivated()

        fun onDeactivated()
    }
}
