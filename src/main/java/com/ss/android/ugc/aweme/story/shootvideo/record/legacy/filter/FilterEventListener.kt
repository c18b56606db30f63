/*
 * Receives a callback when the effect listener changes, and one when the filter switches from a
 * previous one to the current one, with a selected flag.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.filter

import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.shortvideo.filtercallback.FilterEventListener as ShortVideoFilterEventListener

interface FilterEventListener {

    fun onEffectChanged(filterEventListener: ShortVideoFilterEventListener)

    fun onFilterChanged(previousFilter: Filter, currentFilter: Filter, selected: Boolean)

}
