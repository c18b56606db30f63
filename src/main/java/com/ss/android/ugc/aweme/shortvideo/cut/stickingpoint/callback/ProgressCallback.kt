/*
 * Receives progress as a single integer; nothing here fixes its range.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback

interface ProgressCallback {
    fun onProgress(progress: Int)
}
