/*
 * When invoked, this Kotlin no-argument function has the activity set its UI-callback flag on the
 * UI thread by giving MarkUiCallbackFinishedTask to runOnUiThread. Two hot-patch hooks, this
 * function's and then the activity's, can answer first.
 */
package com.ss.android.ugc.aweme.shortvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunOnUiThreadFunction implements Function0 {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  RunOnUiThreadFunction(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 174705);
    if (result.isSupported) return result.result;
    PatchProxyResult activityResult = PatchProxy.proxy(new Object[0], activity, VEVideoPublishEditActivity.patchRedirect, false, 174768);
    if (activityResult.isSupported) return (Unit) activityResult.result;
    // runOnUiThread runs the task at once on the UI thread and otherwise posts it, so the flag may
    // be set after invoke returns.
    activity.runOnUiThread(new MarkUiCallbackFinishedTask(activity));
    // Outside the patch paths the result is always null.
    return null;
  }
}
