package com.ss.android.ugc.aweme.common.listview

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * A view that shows a list of videos as it loads: a loading state while the list is empty, then
 * the list, grown in place (updateList) or put in place of the one shown (replaceList); the flag
 * tells whether more pages may follow.
 */
interface AwemeListView {
    fun showLoading()

    fun updateList(list: List<Aweme>, hasMore: Boolean)

    fun replaceList(list: List<Aweme>, hasMore: Boolean)
}
