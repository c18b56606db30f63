/*
 * Contract for showing or hiding a view; each call takes an optional callback that defaults to a
 * no-op.
 */
package com.ss.android.ugc.aweme.detail

interface RecordViewAnimator {
    fun showView(callback: () -> Unit = {})

    fun hideView(callback: () -> Unit = {})
}
