/*
 * True exactly when the launcher is not locked, read on each call.
 */
package com.ss.android.ugc.aweme.toolbar

class NegatedStateProvider constructor(private val launcher: ToolbarLauncher) : () -> Boolean {
    override fun invoke(): Boolean = !launcher.isLocked
}
