package com.ss.android.ugc.aweme.tools.log

/** Where the emitters in LogEmitters.kt write a message under its tag. */
interface LogSink {
    fun write(tag: String, msg: String)
}
