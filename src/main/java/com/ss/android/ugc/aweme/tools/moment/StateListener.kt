/*
 * Callbacks for a start, index and time changes, and a stop.
 */
package com.ss.android.ugc.aweme.tools.moment

interface StateListener {
    fun onStart()
    fun onIndexChanged(index: Int)
    fun onTimeChanged(time: Long)
    fun onStop()
}
