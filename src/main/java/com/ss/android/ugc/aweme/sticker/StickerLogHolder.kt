/*
 * Routes the sticker editor's log calls to Android's log under one tag: messages at info level,
 * errors at error level.
 */
package com.ss.android.ugc.aweme.sticker

import android.util.Log
import com.ss.android.ugc.aweme.editSticker.EditStickerLogger

/**
 * The sticker editor's log: Android's log under the tag "EditSticker".
 */
object StickerLogHolder : EditStickerLogger {
    private const val TAG = "EditSticker"

    override fun log(message: String) {
        Log.i(TAG, message)
    }

    override fun logError(message: String) {
        Log.e(TAG, message)
    }

    /**
     * The stack trace becomes the logged message itself, with no extra text.
     */
    override fun logError(error: Throwable) {
        Log.e(TAG, Log.getStackTraceString(error))
    }

    override fun logException(error: Throwable) {
        Log.e(TAG, "exception", error)
    }
}
