/*
 * Sets postedTaskFinished on the held activity when run. The body matches
 * MarkPostedTaskFinishedRunnable, but this class has its own patch hook.
 */
package com.ss.android.ugc.aweme.shortvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MarkPostedTaskFinishedTask implements Runnable {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  MarkPostedTaskFinishedTask(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 174701).isSupported) return;
    // Setting true again leaves the same state, so repeated runs are harmless.
    activity.postedTaskFinished = true;
  }
}
