package com.ss.android.ugc.aweme.story.event

/**
 * Posted on the default EventBus to ask the story views to refresh; [show] tells whether the
 * story entry is shown after the refresh (EventPoster.postStoryToggle passes its argument).
 */
class StoryRefreshEvent @JvmOverloads constructor(val show: Boolean = true)
