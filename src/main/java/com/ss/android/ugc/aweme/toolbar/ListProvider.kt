/*
 * Exposes launcher.state.flagEnabled as Any. ToolbarModeObserver recomputes this flag on camera
 * switches.
 */
package com.ss.android.ugc.aweme.toolbar

private class ListProvider constructor(private val launcher: ToolbarLauncher) : () -> Any {
    override fun invoke(): Any {
        return launcher.state.flagEnabled
    }
}
