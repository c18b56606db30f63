/*
 * Rx error consumer that drops every Throwable it receives, null included.
 */
package com.ss.android.ugc.gamora.editor

import io.reactivex.functions.Consumer

internal object ErrorIgnoringConsumer :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        // ignore
    }
}
