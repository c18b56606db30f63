package com.ss.android.ugc.tools.utils

import io.reactivex.functions.Consumer

/** The tools' Rx helpers: ERROR_CONSUMER is the error handler the panels' subscriptions pass (ErrorConsumers.DEFAULT). */
object RxUtils {
    @JvmField
    val ERROR_CONSUMER: Consumer<Throwable> = ErrorConsumers.DEFAULT
}
