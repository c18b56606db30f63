package com.ss.android.ugc.aweme.tools.log

/** The area a log line belongs to; each has its own sink. */
enum class LogCategory {
    TOOLS
}
