/*
 * Keeps one shared piece of pending sticker text, which Java callers read and write as a static
 * field.
 */
package com.ss.android.ugc.aweme.effectpanel

import com.ss.android.ugc.aweme.sticker.storage.StorageApi

object StickerTextHolder: StorageApi {

    @JvmField
    var pendingText: String? = null
    /**
     * Resets the text to null, and calling it when the text is already null changes nothing.
     */
    @JvmStatic
    fun clearPendingText()
    {
        if (pendingText != null)
            pendingText = null
    }
}
