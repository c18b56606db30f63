package com.ss.android.ugc.aweme.story.shootvideo.record

import androidx.lifecycle.ViewModel

/** Holds the story recorder's ShortVideoContext for the life of its activity. */
class StoryShortVideoContextViewModel : ViewModel() {
    val shortVideoContext = ShortVideoContext()
}
