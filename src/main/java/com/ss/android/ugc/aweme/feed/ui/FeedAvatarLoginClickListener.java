/*
 * Dialog click handler tied to one FeedAvatarView and the view that was clicked; on any button it
 * passes that view, the dialog and the button index to the avatar view's startLogin.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.content.DialogInterface;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/*
 * 对头像点击的处理
 */
public final class FeedAvatarLoginClickListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final FeedAvatarView avatarView;
  private final View clickedView;

  /**
   * Both references are fixed here, so the login always starts for the view clicked when this
   * listener was built, and that avatar view stays reachable while the dialog keeps this listener.
   */
  FeedAvatarLoginClickListener(final FeedAvatarView avatarView, final View clickedView) {
    this.avatarView = avatarView;
    this.clickedView = clickedView;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // A supported PatchProxy result means a patch handled the click and startLogin is not called.
    if (PatchProxy.proxy(new Object[] {dialog, Integer.valueOf(which)}, this, changeQuickRedirect,
        false, 104136).isSupported) {
      return;
    }
    this.avatarView.startLogin(clickedView, dialog, which);
  }
}
