/*
 * Error consumer with an empty body, so any throwable given to it is silently dropped.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.ui

import io.reactivex.functions.Consumer

internal object ThrowableIgnorer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {

    }
}
