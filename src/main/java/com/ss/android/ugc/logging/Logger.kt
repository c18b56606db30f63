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

    /** An event by its number, with its values (1-based positions, flags); logged at info level. */
    public fun logEvent(event: Int, vararg values: String): Unit =
        log(4, "event", message = "$event ${values.joinToString(",")}")

    public companion object Defaults
}
