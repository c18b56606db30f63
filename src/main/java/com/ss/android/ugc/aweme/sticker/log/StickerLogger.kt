package com.ss.android.ugc.aweme.sticker.log

import com.ss.android.ugc.aweme.common.EventLogger

/** Logs the sticker features' events through the app's event log. */
object StickerLogger {
    @JvmStatic
    fun logEvent(event: String, params: Map<String, String>) {
        EventLogger.onEvent(event, params)
    }
}
