/*
 * Exposes launcher.state.iconVisible as Any. ToolbarModeObserver recomputes this flag on camera
 * switches.
 */
package com.ss.android.ugc.aweme.toolbar

private  class FlagValueProvider constructor(private val launcher: ToolbarLauncher) : () -> Any {
    override fun invoke(): Any = launcher.state.iconVisible
}
