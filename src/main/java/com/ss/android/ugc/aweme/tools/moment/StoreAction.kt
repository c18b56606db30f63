/*
 * Wraps a store callback as a function object that runs it when invoked.
 */
package com.ss.android.ugc.aweme.tools.moment

class StoreAction(private val store: () -> Unit) : () -> Unit{
    override fun invoke() {
        store.invoke()
    }
}
