/*
 * Reacts to each load result for one category's feed. It clears the loading status, stops the
 * pull-to-refresh spinner after refresh loads, shows or hides the retry panel, and may reveal the
 * empty text.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import android.view.View
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory
import com.ss.android.ugc.aweme.tools.cutsamemv.model.EmptyReason
import com.ss.android.ugc.aweme.tools.cutsamemv.model.LoadResultEvent
import com.ss.android.ugc.aweme.tools.cutsamemv.model.LoadType

class LoadStateObserver(val feedView: MvFeedView, val category: MvCategory) :
    Observer<LoadResultEvent> {
  override fun onChanged(data: LoadResultEvent?) {
    if (data != null) {
      feedView.statusView.reset(true)
      if (data.loadType == LoadType.REFRESH) {
        feedView.swipeRefreshLayout.isRefreshing = false
      }
      if (data.emptyReason == EmptyReason.FIRST_LOAD_FAIL) {
        feedView.retryLayout.visibility = View.VISIBLE
        // A new listener is attached on each failed first load; it holds this observer so a retry
        // reaches the same feed view and category.
        feedView.retryButton.setOnClickListener(RetryClickListener(this))
      } else {
        feedView.retryLayout.visibility = View.GONE
      }
      // The empty text is only shown here, never hidden; for categoryType 2 the emptyData observer
      // in MvFeedView can hide it again.
      if (category.categoryType == 2 && !data.hasMore && data.items.isEmpty() &&
          feedView.layoutManager.childCount == 0) {
        feedView.emptyTextView.visibility = View.VISIBLE
      }
    }
  }
}
