/*
 * A single shared click listener that turns the swipe guide off through the familiar feed service
 * whenever a view using it is tapped.
 */
package com.ss.android.ugc.aweme.feed.ui

import android.view.View
import com.ss.android.ugc.aweme.familiar.service.FamiliarServiceHolder

/**
 * Swipe Guide View click listener
 */
internal class SwipeGuideClickListener private constructor() : View.OnClickListener {
  override fun onClick(v: View?) {
    FamiliarServiceHolder.familiarFeedService.setSwipeGuideEnabled(false)
  }

  companion object {
    val instance = SwipeGuideClickListener()
  }
}
