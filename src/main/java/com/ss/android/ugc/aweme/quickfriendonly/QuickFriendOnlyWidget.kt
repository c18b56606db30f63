package com.ss.android.ugc.aweme.quickfriendonly

import com.ss.android.ugc.aweme.arch.widgets.base.Widget
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.feed.source.FeedDataHelper
import com.ss.android.ugc.aweme.feed.source.ItemSource

/**
 * The friends-only page's widget over the avatar area, with the feed's item source and the detail
 * panel it belongs to. Nothing beyond its container is called on it.
 */
class QuickFriendOnlyWidget(
    val itemSource: ItemSource<FeedDataHelper>?,
    val detailPanel: DetailFragmentPanel?
) : Widget()
