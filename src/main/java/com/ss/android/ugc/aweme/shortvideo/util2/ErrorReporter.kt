/*
 * Reports Throwables from Rx streams: the shared consumer first resets the app services, then
 * sends the error to the exception reporter under the fixed tag "av tools".
 */
package com.ss.android.ugc.aweme.shortvideo.util2

import com.ss.android.ugc.aweme.monitor.ExceptionReporter
import com.ss.android.ugc.aweme.port.`in`.AppServices
import io.reactivex.functions.Consumer

class ErrorReporter {
    class ErrorReportConsumer<T>: Consumer<Throwable> {
        companion object {
            @JvmField
            val instance = ErrorReportConsumer<Throwable>()
        }

        override fun accept(throwable: Throwable) {
            AppServices.get().reset()
            ExceptionReporter.reportError(
                    throwable, "av tools")
        }
    }
}
