/*
 * Receives open, close and reset notifications.
 */
package com.ss.android.ugc.aweme.editSticker.callback

interface StateListener {
    fun onOpen()
    fun onClose()
    fun onReset()
}
