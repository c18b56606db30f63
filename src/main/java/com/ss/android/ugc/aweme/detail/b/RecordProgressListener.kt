/*
 * Single-method callback that receives a progress value as a Float.
 */
package com.ss.android.ugc.aweme.detail.b

interface RecordProgressListener {
    fun onProgress(progress: Float)
}
