package com.ss.android.ugc.aweme.toolbar

import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

/**
 * A toolbar component with one item of its own that the story toolbar selects
 * (`ShootToolbarMoreComponent`'s choose-music item).
 */
interface StoryToolbarModelFactory {
    fun getToolbarModel(): ToolbarItem
}
