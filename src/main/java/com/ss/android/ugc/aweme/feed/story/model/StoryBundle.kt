package com.ss.android.ugc.aweme.feed.story.model

import com.ss.android.ugc.aweme.feed.model.Aweme

/** The stories shown for one aweme of the story feed. */
class StoryBundle(private val structs: List<StoryStruct?>?) {
    fun storyStructs(): List<StoryStruct?>? = structs
}

/** One story: its aweme (whose author is the story's author). */
class StoryStruct(val story: Aweme?)
