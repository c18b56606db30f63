/*
 * Callbacks marking the start, movement, end and cancellation of a sticker action.
 */
package com.ss.android.ugc.aweme.editSticker.text.gesture

interface TextStickerActionListener {
    fun onActionStart()

    fun onActionMove()

    fun onActionEnd()

    fun onActionCancel()

}
