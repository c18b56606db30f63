/*
 * Defers entirely to launcher.isAllowed on the launcher's own recorder, re-evaluated on each call.
 */
package com.ss.android.ugc.aweme.toolbar

internal class ComputedStateProvider constructor(private val launcher: ToolbarLauncher) : () -> Boolean {
    override fun invoke(): Boolean = launcher.isAllowed(launcher.recorder)
}
