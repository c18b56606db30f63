/*
 * Declares one callback that turns a sticker's high alpha on or off.
 */
package com.ss.android.ugc.aweme.editSticker.interact

interface StickerAlphaSetter {
    fun setAlpha(highAlpha: Boolean)
}
