package com.ss.android.ugc.aweme.discover.event

/** Posted on the event bus as the hot-spot detail shows (type 1) or hides (type 2) over the video aid. */
data class HotSpotEvent(val type: Int, val aid: String)
