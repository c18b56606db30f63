package com.ss.android.ugc.aweme.editSticker.text.gesture

/**
 * A text sticker's edit state as its edit listener is told it: isFinish when the editing ends,
 * isDirty when the text was changed.
 */
data class TextStickerEvent(val isFinish: Boolean, val isDirty: Boolean)
