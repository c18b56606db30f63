/*
 * Same rule as NegatedStateProvider: true whenever the launcher is not locked.
 */
package com.ss.android.ugc.aweme.toolbar

 class NotCheckProvider(private val launcher: ToolbarLauncher) : () -> Boolean {
    override fun invoke(): Boolean = !launcher.isLocked
}
