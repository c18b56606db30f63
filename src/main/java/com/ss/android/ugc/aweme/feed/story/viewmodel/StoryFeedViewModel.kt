package com.ss.android.ugc.aweme.feed.story.viewmodel

import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.story.model.StoryBundle
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The story feed's data: its awemes and each one's stories, by aweme id. Background work (such as
 * [FollowStatusUpdater]) reads the maps, so they are concurrent, and skips them once the view model
 * is released (cleared).
 */
class StoryFeedViewModel : ViewModel() {
    @Volatile
    var isReleased = false
        private set

    val awemeMap: MutableMap<String, Aweme> = ConcurrentHashMap()

    val storyBundles: MutableMap<String?, StoryBundle> = ConcurrentHashMap()

    override fun onCleared() {
        isReleased = true
    }

    init {
        synchronized(live) { live.add(this) }
    }

    companion object {
        /** The story feeds not yet garbage; a released one answers for nothing. */
        private val live = Collections.newSetFromMap(WeakHashMap<StoryFeedViewModel, Boolean>())

        /** Whether aid is an aweme of a story feed that is still open. */
        @JvmStatic
        fun isStoryAweme(aid: String?): Boolean = aid != null &&
            synchronized(live) { live.any { !it.isReleased && it.awemeMap.containsKey(aid) } }
    }
}
