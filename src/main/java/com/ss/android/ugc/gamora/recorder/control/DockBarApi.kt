package com.ss.android.ugc.gamora.recorder.control

import com.bytedance.als.ComponentApi

/**
 * The record page's dock bar, as the other components drive it.
 */
interface DockBarApi : ComponentApi {
    /** View visibility (View.VISIBLE, INVISIBLE or GONE) of the whole dock bar. */
    fun setVisibility(visibility: Int)

    /** View visibility of the dock bar's content, the bar itself staying as it is. */
    fun setContentVisibility(visibility: Int)
}
