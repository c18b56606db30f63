package com.ss.android.ugc.gamora.recorder.status

import android.view.View

/**
 * The status background panel's three tabs (0: backgrounds, 1: shapes, 2: picked photos), each
 * with its adapter (none until the tab is filled); a pick is the pending (tab, position) until
 * the panel commits it as applied. Picks go to listener.
 */
class StatusBackgroundTabAdapter(
    val view: View,
    val listener: StatusBackgroundAdapter.OnItemSelectedListener
) {
    var backgroundAdapter: StatusBackgroundAdapter? = null
    var shapeAdapter: StatusBackgroundAdapter? = null
    var pickAdapter: StatusBackgroundAdapter? = null
    var appliedSelection: Pair<Int, Int>? = null
    var pendingSelection: Pair<Int, Int>? = null
    var currentTab = 0
        private set

    /** The tab (0, 1 or 2) that shows. */
    fun selectTab(index: Int) {
        currentTab = index
    }
}
