package com.ss.android.ugc.aweme.feed.event

/**
 * Posted on the event bus when a feed control is clicked; type tells which control (1: the POI
 * widget's entry).
 */
class ClickEvent(@JvmField val type: Int)
