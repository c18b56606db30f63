/*
 * Wraps a Runnable as a Callable whose call runs it on the calling thread.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import java.util.concurrent.Callable

internal class PostRunnableTask<V>(private val runnable: Runnable) : Callable<Any> {
    override fun call() {
        runnable.run()
    }
}
