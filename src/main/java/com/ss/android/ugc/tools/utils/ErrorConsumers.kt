package com.ss.android.ugc.tools.utils

import io.reactivex.functions.Consumer

/** Error handlers for the tools' Rx subscriptions: DEFAULT reports the error through the tools' error log. */
object ErrorConsumers {
    @JvmField
    val DEFAULT: Consumer<Throwable> = Consumer { ErrorLogger.ANDROID_LOG.log(it) }
}
