/*
 * Wraps a cancel callback as a function object that runs it when invoked.
 */
package com.ss.android.ugc.aweme.tools.moment

class CancelAction(private val cancel: () -> Unit) : () -> Unit{
    override fun invoke() {
        cancel.invoke()
    }
}
