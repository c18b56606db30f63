package com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.listener

/**
 * Told when the mixed picker's panel is shown or hidden, with the current position.
 */
interface ViewStateListener {
    fun onViewStateChanged(shown: Boolean, position: Int)
}
