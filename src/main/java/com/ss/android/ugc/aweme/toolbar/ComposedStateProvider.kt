/*
 * True only when the launcher's state is duet, its recorder is not recording, and the launcher is
 * unlocked.
 */
package com.ss.android.ugc.aweme.toolbar

 class ComposedStateProvider constructor(private val launcher: ToolbarLauncher) : () -> Boolean {
    override fun invoke(): Boolean {
        return launcher.state.isDuet && !launcher.recorder.isRecording && !launcher.isLocked
    }
}
