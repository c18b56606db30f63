/*
 * True only when the launcher state is live and the launcher is unlocked.
 */
package com.ss.android.ugc.aweme.toolbar

 class ConditionalStateProvider constructor(private val launcher: ToolbarLauncher) : () -> Boolean {
    override fun invoke(): Boolean {
        return launcher.state.isLive && !launcher.isLocked
    }
}
