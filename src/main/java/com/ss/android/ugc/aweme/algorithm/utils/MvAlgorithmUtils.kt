package com.ss.android.ugc.aweme.algorithm.utils

/** Switches of the moments feature (the user's photos grouped into moments). */
object MvAlgorithmUtils {
    /**
     * The debug switch of the moment cards: a long press shows the moment's, effect's and
     * templates' ids. Off, as in a release build (a guess from its only caller).
     */
    object ToolbarIconState {
        @JvmStatic
        fun isEnabled(): Boolean = false
    }
}
