package com.ss.android.ugc.aweme.commerce.sdk.preview

/**
 * Checks on texts that the shop shows as they came from the server.
 */
object PreviewHelper {
    /** A message worth showing: not null and not blank. */
    @JvmStatic
    fun isValid(message: String?): Boolean = !message.isNullOrBlank()
}
