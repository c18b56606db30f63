package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback

/**
 * Result of one step of the stick-point cutter: the step's non-negative result code, or failure.
 */
interface StickPointListener {
    fun onSuccess(what: Int)
    fun onFailure()
}
