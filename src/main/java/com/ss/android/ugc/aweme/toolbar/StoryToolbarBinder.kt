package com.ss.android.ugc.aweme.toolbar

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/**
 * The binder of the story record page: its checks read the shoot's context (the model) and the
 * story mode of the icon state.
 */
class StoryToolbarBinder : ToolbarBinder() {
    fun getModel(): ShortVideoContext = container!!.get(ShortVideoContext::class.java)

    fun isStoryMode(): Boolean = iconState.mode == ToolbarIconState.Mode.STORY

    /** The toolbar acts only while the shoot is not recording. */
    fun isAllowed(model: ShortVideoContext): Boolean = !model.isRecording
}
