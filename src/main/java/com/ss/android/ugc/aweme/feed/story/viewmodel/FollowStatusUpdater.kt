/*
 * Copies a new follow status onto the author of every cached story whose author id matches the
 * given user, doing nothing once the view model is released.
 */
package com.ss.android.ugc.aweme.feed.story.viewmodel

import android.text.TextUtils
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import java.util.concurrent.Callable

class FollowStatusUpdater(
    private val viewModel: StoryFeedViewModel,
    private val followStatus: FollowStatus
) : Callable<Unit> {

  override fun call() {
    if (viewModel.isReleased) return
    viewModel.awemeMap.forEach {
      val aweme = it.value
      // TextUtils.equals treats two nulls as equal and one null as unequal.
      if (TextUtils.equals(aweme.authorUid, followStatus.userId)) { // the same author
        viewModel.storyBundles[aweme.aid]?.let {
          it.storyStructs()?.forEach {
            it?.let { it.story?.let { it.author?.followStatus = followStatus.followStatus } }
          }
        }
      }
    }
  }
}
