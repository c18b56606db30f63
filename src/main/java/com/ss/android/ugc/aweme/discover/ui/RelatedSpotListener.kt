/*
 * Two callbacks: onSpotSelected receives a word string, and onShown takes no arguments.
 */
package com.ss.android.ugc.aweme.discover.ui

interface RelatedSpotListener {
    fun onSpotSelected(word: String)

    fun onShown()
}
