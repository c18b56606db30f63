package com.ss.android.ugc.aweme.tools.cutsamemv.data

/**
 * A template's stats from the detail answer: how often it was used and whether the user
 * collected it.
 */
data class CollectState(val usageAmount: Long, val isCollected: Boolean)
