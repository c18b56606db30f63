/*
 * Handles a tap on the retry button. It shows loading, hides the retry panel, posts the observer's
 * category to reloadData to request a reload, and reports the category name through MvReporter.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.MvReporter

class RetryClickListener(private val observer: LoadStateObserver) : View.OnClickListener {
  override fun onClick(v: View?) {
    ClickAgent.onClick(v)
    observer.feedView.showLoading()
    observer.feedView.retryLayout.visibility = View.GONE
    observer.feedView.viewModel.reloadData().value = observer.category
    MvReporter.report(categoryName = observer.category.categoryName)
  }
}
