/*
 * Lets a caller register a no-argument action to run when the implementer is ready.
 */
package com.ss.android.ugc.aweme.sticker.view.internal

interface ReadyCallback {
    fun setOnReadyListener(onReady: () -> Unit)
}
