package com.ss.android.ugc.aweme.utils

import android.os.Trace

object TraceUtils {
    /** Leaves a marker named tag in the platform trace. */
    @JvmStatic
    fun mark(tag: String) {
        Trace.beginSection(tag)
        Trace.endSection()
    }
}
