/*
 * Shares one Handler on the main Looper for posting work to the main thread.
 */
package com.bytedance.jedi.arch

import android.os.Handler
import android.os.Looper

internal object MainHandler {
    val mainHandler = Handler(Looper.getMainLooper())
}
