package com.ss.android.ugc.aweme.feed.event

import com.ss.android.ugc.aweme.base.model.UrlModel

/**
 * Posted on the event bus when a feed page has been refreshed and shows: the cover and aid of its
 * first item and how many times the page has been viewed.
 */
class FeedPageViewEvent(@JvmField val cover: UrlModel?, @JvmField val aid: String?, @JvmField val pageViewCount: Int)
