package com.ss.android.ugc.aweme.discover.hotspot.data

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * Whether the slide panel reports the ids of the hot words in view with a pick: on by default.
 */
@ABKey("hot_words_recommend")
object HotWordsRecommendAb {
    @Group(true)
    const val ENABLED = true

    @Group
    const val DISABLED = false
}
