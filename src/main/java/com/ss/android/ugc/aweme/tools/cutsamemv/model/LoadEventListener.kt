package com.ss.android.ugc.aweme.tools.cutsamemv.model

/** Told each result a ListenableLoader dispatches. */
interface LoadEventListener {
    fun onLoadResult(event: LoadResultEvent)
}
