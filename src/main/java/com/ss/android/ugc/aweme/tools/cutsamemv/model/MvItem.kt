package com.ss.android.ugc.aweme.tools.cutsamemv.model

import com.ss.android.ugc.aweme.feed.model.Video

/**
 * One MV template of the cut-same feed: its kind (-1 for a placeholder), its id and its video
 * (covers and play addresses).
 */
data class MvItem(val mvType: Int, val id: Long, val video: Video)
