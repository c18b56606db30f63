/*
 * Adapts a Kotlin lambda to a Callable so it can run as a task.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import java.util.concurrent.Callable

internal class InvokeCallable(private val block: () -> Unit) : Callable<Unit>{
    override fun call() {
        block.invoke()
    }
}
