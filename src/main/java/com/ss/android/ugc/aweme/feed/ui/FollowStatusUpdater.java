/*
 * Runnable that carries one FollowStatus to a FeedAvatarViewV1 and applies it through
 * updateFollowStatusUi when run, so the UI update can be deferred to whatever thread or queue
 * executes it.
 */
package com.ss.android.ugc.aweme.feed.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

/*
 * 修改头像关注状态
 */
public final class FollowStatusUpdater implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final FeedAvatarViewV1 avatarView;
  private final FollowStatus followStatus;

  /**
   * The status is captured here; run applies this value, not one read at the time it executes.
   */
  FollowStatusUpdater(final FeedAvatarViewV1 avatarView, final FollowStatus followStatus) {
    this.avatarView = avatarView;
    this.followStatus = followStatus;
  }

  @Override
  public final void run() {
    // A supported PatchProxy result skips the UI update.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 104204).isSupported) {
      return;
    }
    this.avatarView.updateFollowStatusUi(followStatus);
  }
}
