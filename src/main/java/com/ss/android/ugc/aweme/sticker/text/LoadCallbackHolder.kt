package com.ss.android.ugc.aweme.sticker.text

import com.ss.android.ugc.aweme.editSticker.callback.LoadCallback
import com.ss.android.ugc.aweme.editSticker.text.font.FontConfig

/**
 * The font load callback the text sticker module is handed (StickerCoverInitializer): it passes
 * each font load's outcome on to the [callback] set here, if any.
 */
object LoadCallbackHolder : LoadCallback {
    @JvmStatic
    var callback: LoadCallback? = null

    override fun onResult(fontConfig: FontConfig, success: Boolean, e: Exception?) {
        callback?.onResult(fontConfig, success, e)
    }
}
