/*
 * Shows the sticker editor's messages as Android toasts.
 */
package com.ss.android.ugc.aweme.sticker

import android.content.Context
import android.widget.Toast
import com.ss.android.ugc.aweme.editSticker.StickerToast

/**
 * The sticker editor's messages as Android toasts.
 */
object StickerToastHolder : StickerToast {
    override fun show(context: Context, messageRes: Int, duration: Int) {
        // Any duration other than LENGTH_LONG is shown as LENGTH_SHORT, so an unexpected value
        // still gives a valid toast length.
        Toast.makeText(context, messageRes, if (duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
