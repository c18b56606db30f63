package com.ss.android.ugc.logging

public interface Logger {
    /**
     * message has no default, so a caller that skips the optional arguments must name it.
     */
    public fun log(
        level: Int,
        logTag: String? = null,
        threadName: String? = null,
        threadId: String? = null,
        message: String?,
    )

    public companion object Defaults
}
