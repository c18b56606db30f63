/*
 * A shared zero-argument function that returns true on every call.
 */
package com.ss.android.ugc.aweme.poi.ui.detail

internal object AlwaysTrueSupplier : () -> Boolean {
    override fun invoke() = true
}
