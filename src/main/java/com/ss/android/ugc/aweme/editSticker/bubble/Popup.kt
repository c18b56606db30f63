package com.ss.android.ugc.aweme.editSticker.bubble

/**
 * A bubble that can be taken off the screen.
 */
interface Popup {
    fun dismiss()
}
