/*
 * Reports an edit session: onEditStart carries no sticker, later calls pass the TextStickerView
 * being edited, and one variant also passes a TextStickerEvent.
 */
package com.ss.android.ugc.aweme.editSticker.text.gesture

import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView

interface TextStickerEditListener {

    fun onEditStart()

    fun onEditSticker(sticker: TextStickerView)

    fun onEditStickerWithState(sticker: TextStickerView, event: TextStickerEvent)

    fun onEditChanged(sticker: TextStickerView)

    fun onEditFinish(sticker: TextStickerView)
}
