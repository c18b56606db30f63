package com.ss.android.ugc.tools.utils

import io.reactivex.functions.Consumer

/** The Rx error handler the record panels subscribe with: the tools' default one ([ErrorConsumers.DEFAULT]). */
object RxUtils {
    @JvmField
    val ERROR_CONSUMER: Consumer<Throwable> = ErrorConsumers.DEFAULT
}
