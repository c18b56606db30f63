/*
 * Exposes the binder's current recording flag as a no-argument function that is read on demand.
 */
package com.ss.android.ugc.aweme.toolbar

internal class StoryToolbarRecordingValue(private val binder: StoryToolbarBinder) : Function0<Boolean> {

    override fun invoke(): Boolean = binder.iconState.isRecording
}
