/*
 * A single shared Runnable whose run does nothing, visible only within this file.
 */
package com.ss.android.ugc.aweme.discover.hotspot

private object NoOpRunnable : Runnable {
    override fun run() {}
}
