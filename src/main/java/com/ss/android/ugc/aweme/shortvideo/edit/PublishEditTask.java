/*
 * Runnable that, unless PatchProxy handles the call, runs the activity's runDeferredTask, holding
 * a reference to that activity for as long as the task lives.
 */
package com.ss.android.ugc.aweme.shortvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishEditTask
    implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final VEVideoPublishEditActivity activity;

  PublishEditTask(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 174684).isSupported) {
      return;
    }
    activity.runDeferredTask();
  }
}
