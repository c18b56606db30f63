/*
 * On touch, fades the owner's guide view out over 250 ms, posts a hide for when the fade ends, and
 * turns the swipe guide off; a null guide view means nothing happens.
 */
package com.ss.android.ugc.aweme.feed.ui

import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.aweme.familiar.service.FamiliarServiceHolder

internal class SwipeGuideTouchListener(private val owner: StoryHorizontalSwipeGuideView) :
  View.OnTouchListener {

  override fun onTouch(view: View?, event: MotionEvent?): Boolean {
    owner.guideView?.apply {
      animate().alpha(0f).setDuration(250).start()
      postDelayed(HideViewRunnable(this), 250)
      FamiliarServiceHolder.familiarFeedService.setSwipeGuideEnabled(false)
    }

    // Returns false so the touch is not consumed.
    return false
  }
}
