package com.ss.android.ugc.aweme.feed.source

/** The helper that a feed's item source loads through. Nothing calls its members. */
class FeedDataHelper
