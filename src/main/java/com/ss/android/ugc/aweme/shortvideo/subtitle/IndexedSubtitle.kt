package com.ss.android.ugc.aweme.shortvideo.subtitle

/** A subtitle that knows its place in the subtitle list; [IndexComparator] orders by it. */
interface IndexedSubtitle {
    val index: Int
}
