/*
 * Delivers a string result on success or the Throwable on failure.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback

interface ResultCallback {
    fun onResult(result: String)
    fun onFailure(e: Throwable)
}
