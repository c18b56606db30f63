package com.ss.android.ugc.aweme.editSticker

/**
 * Where the sticker editor writes what happens and what fails.
 */
interface EditStickerLogger {
    fun log(message: String)

    fun logError(message: String)

    fun logError(error: Throwable)

    fun logException(error: Throwable)
}
