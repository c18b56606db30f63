/*
 * Singleton function object that yields a boxed true on every invocation.
 */
package com.ss.android.ugc.aweme.toolbar

private object AlwaysTrueProvider : () -> Any {
    override fun invoke(): Any = true
}
