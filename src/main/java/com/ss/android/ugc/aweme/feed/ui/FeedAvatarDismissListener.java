/*
 * Dialog click handler that hands the dialog and the pressed button index to
 * FeedAvatarView.dismissDialog, using one shared instance that holds no state of its own.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/*
 * 关闭头像点击
 */
public final class FeedAvatarDismissListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private, so callers reuse dismissListener instead of building new instances.
   */
  private FeedAvatarDismissListener() {}

  static final DialogInterface.OnClickListener dismissListener = new FeedAvatarDismissListener();

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // When Robust's PatchProxy reports the call as supported, a patch has handled it and the
    // forward to dismissDialog is skipped.
    if (PatchProxy.proxy(new Object[] {dialog, Integer.valueOf(which)}, this, changeQuickRedirect,
        false, 104137).isSupported) {
      return;
    }
    FeedAvatarView.dismissDialog(dialog, which);
  }
}
