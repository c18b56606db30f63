package com.ss.android.ugc.aweme.tools.cutsamemv.model

/** Told each result a ListenableLoader dispatches. */
fun interface LoadEventListener {
    fun onLoadResult(event: LoadResultEvent)
}
