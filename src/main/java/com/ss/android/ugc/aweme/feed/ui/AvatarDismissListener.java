/*
 * Dialog click handler that hands the dialog and the pressed button index to
 * FeedAvatarViewV1.dismissDialog, using one shared instance that holds no state of its own.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/*
 * 关闭头像点击
 */
public final class AvatarDismissListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private, so callers reuse dismissListener instead of building new instances.
   */
  private AvatarDismissListener() {}

  static final DialogInterface.OnClickListener dismissListener = new AvatarDismissListener();

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // When Robust's PatchProxy reports the call as supported, a patch has handled it and the
    // forward to dismissDialog is skipped.
    if (PatchProxy.proxy(new Object[] {dialog, Integer.valueOf(which)}, this, changeQuickRedirect,
        false, 104206).isSupported) {
      return;
    }
    FeedAvatarViewV1.dismissDialog(dialog, which);
  }
}
