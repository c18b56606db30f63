/*
 * Writes debug log lines prefixed with the publisher's string form.
 */
package com.ss.android.ugc.aweme.shortvideo

import com.ss.android.ugc.tools.utils.LogUtils

class PublisherLogger(private val publisher: Any) {
    fun log(message: String) {
        LogUtils.d("$publisher $message")
    }
}
