/*
 * Sets the activity's uiCallbackFinished flag to true when run, unless a hot patch on this
 * runnable handles the call first.
 */
package com.ss.android.ugc.aweme.shortvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MarkUiCallbackFinishedRunnable implements Runnable {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  MarkUiCallbackFinishedRunnable(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 174706).isSupported) return;
    // This only sets the flag, so running it again has no further effect.
    activity.uiCallbackFinished = true;
  }
}
