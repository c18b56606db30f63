package com.ss.android.ugc.aweme.filter

/**
 * The record page's filter state as the story page listens to it: a filter turned on
 * (activated) or off (deactivated). Only its listener type is used so far.
 */
class FilterManager {
    interface Listener {
        fun onActivated()

        fun onDeactivated()
    }
}
