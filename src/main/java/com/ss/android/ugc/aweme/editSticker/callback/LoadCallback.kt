/*
 * Receives the outcome of loading a font config, with an exception that may be null.
 */
package com.ss.android.ugc.aweme.editSticker.callback

import com.ss.android.ugc.aweme.editSticker.text.font.FontConfig

interface LoadCallback {
    fun onResult(fontConfig: FontConfig, success: Boolean, e: Exception?)
}
