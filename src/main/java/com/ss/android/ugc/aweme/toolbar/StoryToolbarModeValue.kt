/*
 * Reads the binder's current icon mode on each call and caches nothing.
 */
package com.ss.android.ugc.aweme.toolbar

internal class StoryToolbarModeValue(private val binder: StoryToolbarBinder) : Function0<ToolbarIconState.Mode> {

    override fun invoke() : ToolbarIconState.Mode{
        return binder.iconState.mode
    }

}
