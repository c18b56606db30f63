package com.ss.android.ugc.aweme.monitor

import android.util.Log

/** Reports a caught exception under the tag of the module it came from; here, to the app log. */
object ExceptionReporter {

    @JvmStatic
    fun reportError(throwable: Throwable, tag: String) {
        Log.e(tag, throwable.message ?: throwable.javaClass.name, throwable)
    }
}
