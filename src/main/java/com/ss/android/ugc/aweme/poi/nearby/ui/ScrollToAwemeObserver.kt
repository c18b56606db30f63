/*
 * Scrolls the feed grid to a given aweme once it appears in the state's list, matching by aid
 * through TextUtils.equals. The found position is written into the shared IntRef rather than
 * passed by value. ScrollToIndexRunnable therefore reads whatever index holds when it runs, 200 ms
 * later.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiStreetFeedsState
import com.ss.android.ugc.aweme.views.FpsRecyclerView
import kotlin.jvm.internal.Ref

class ScrollToAwemeObserver(
        private val activity: PoiStreetFeedActivity,
        private val aweme: Aweme?,
        private val index: Ref.IntRef
) : (PoiStreetFeedsState) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(state: PoiStreetFeedsState) {
        if (PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 151123)
                        .isSupported
        ) {
            return
        }
        val data = state.awemeList
        if (data != null) {
            for (aweme in data) {
                val present = TextUtils.equals(this.aweme?.aid, aweme.aid)
                if (present) {
                    index.element = data.indexOf(aweme)
                    break
                }
            }
            // When nothing matches, index keeps its earlier value, and this range check alone
            // decides whether a scroll is posted. For a five-item list, only values 0 to 4 scroll;
            // -1 or 5 posts nothing.
            if (index.element in 0 until data.size) {
                val view = activity.findViewById<FpsRecyclerView>(R.id.feed_recycler_view)
                view.postDelayed(ScrollToIndexRunnable(view, index), 200L)
            }
        }
    }
}
