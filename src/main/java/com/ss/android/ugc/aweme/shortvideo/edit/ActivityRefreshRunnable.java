package com.ss.android.ugc.aweme.shortvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Calls refreshPreviewFrame on the held activity. A patch that handles run skips the refresh.
 */
public final class ActivityRefreshRunnable implements Runnable {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  ActivityRefreshRunnable(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 174704).isSupported) return;
    activity.refreshPreviewFrame();
  }
}
