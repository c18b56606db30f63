package com.ss.android.ugc.aweme.editSticker

import android.content.Context

/**
 * Shows the sticker editor's short messages (a string resource, for a toast duration).
 */
interface StickerToast {
    fun show(context: Context, messageRes: Int, duration: Int)
}
