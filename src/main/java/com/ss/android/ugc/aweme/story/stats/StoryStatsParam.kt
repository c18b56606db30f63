/*
 * Request value for StoryStatsModel. StoryStatsKeySelector keys on userId, while the fetch sends
 * storyId and relationTyp, which defaults to 0.
 */
package com.ss.android.ugc.aweme.story.stats

import com.meituan.robust.ChangeQuickRedirect

data class StoryStatsParam(var userId: String? = null,

                           var storyId: String? = null,

                           var relationTyp: Int = 0) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
