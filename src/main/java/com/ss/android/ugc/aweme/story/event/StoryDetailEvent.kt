package com.ss.android.ugc.aweme.story.event

/** Posted on the default EventBus when the story detail is to be shown. */
class StoryDetailEvent
