/*
 * RunOnUiThreadFunction passes this task to runOnUiThread, so it sets the activity's
 * uiCallbackFinished flag on the UI thread.
 */
package com.ss.android.ugc.aweme.shortvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MarkUiCallbackFinishedTask implements Runnable {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  MarkUiCallbackFinishedTask(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 174708).isSupported) return;
    // Setting true again leaves the same state, so repeated runs are harmless.
    activity.uiCallbackFinished = true;
  }
}
