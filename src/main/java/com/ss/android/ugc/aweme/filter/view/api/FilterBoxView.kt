package com.ss.android.ugc.aweme.filter.view.api

import com.ss.android.ugc.aweme.filter.view.action.FilterListEvent
import io.reactivex.Observable

/**
 * The filter box: every filter with a switch for whether the panel offers it. It reports each
 * filter switched off and its own dismissal.
 */
interface FilterBoxView {
    fun show()

    fun hide()

    fun slideEvents(): Observable<FilterListEvent>

    fun dismissEvents(): Observable<Unit>
}
