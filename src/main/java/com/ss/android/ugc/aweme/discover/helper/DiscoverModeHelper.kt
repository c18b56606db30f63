package com.ss.android.ugc.aweme.discover.helper

/**
 * Whether the discover page stands in the hot-search tab's place (rows then carry a cover image
 * and a label). No discover page is part of this app, so the mode is off.
 */
object DiscoverModeHelper {
    @JvmStatic
    fun isDiscoverMode(): Boolean = false
}
