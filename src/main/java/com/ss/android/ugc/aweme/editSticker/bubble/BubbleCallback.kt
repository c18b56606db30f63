package com.ss.android.ugc.aweme.editSticker.bubble

/**
 * Told when the user taps the action a bubble offers.
 */
interface BubbleCallback {
    fun onClick()
}
