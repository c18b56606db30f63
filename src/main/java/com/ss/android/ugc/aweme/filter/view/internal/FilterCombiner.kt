package com.ss.android.ugc.aweme.filter.view.internal

import io.reactivex.Observable

/** Puts the filter panel and the filter box on screen one at a time. */
interface FilterCombiner {
    fun showPanel()

    fun showFilterBox()

    /** True when the panel is shown, false when it leaves the screen. */
    fun panelShowState(): Observable<Boolean>
}
