/*
 * Returns true when the launcher state is not front-facing, recomputed on each call.
 */
package com.ss.android.ugc.aweme.toolbar

private class InvertedFlagProvider constructor(private val launcher: ToolbarLauncher) : () -> Any {
    override fun invoke(): Boolean = !launcher.state.isFront
}
