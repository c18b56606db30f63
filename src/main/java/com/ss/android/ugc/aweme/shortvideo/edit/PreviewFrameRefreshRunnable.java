package com.ss.android.ugc.aweme.shortvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Calls refreshPreviewFrame on the held activity. A patch that handles run skips the refresh.
 */
public final class PreviewFrameRefreshRunnable implements Runnable {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  PreviewFrameRefreshRunnable(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 174704).isSupported) return;
    activity.refreshPreviewFrame();
  }
}
