package com.ss.android.ugc.aweme.bp.music

/** Receives a result as two strings, such as a recommended music path and its extra data. */
interface StringPairListener {
    fun onResult(first: String, second: String?)
}
