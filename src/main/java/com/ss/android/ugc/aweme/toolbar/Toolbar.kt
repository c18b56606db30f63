package com.ss.android.ugc.aweme.toolbar

/**
 * Gives the record toolbar the drawable of an item type in a state; the light-camera experiment
 * picks which registry stands behind it.
 */
interface Toolbar {
    fun getIcon(type: Int, state: Int): Int
}
