package com.ss.android.ugc.aweme.story.event

/** Posted on the default EventBus when a story has been completed. */
class StoryCompletionEvent
