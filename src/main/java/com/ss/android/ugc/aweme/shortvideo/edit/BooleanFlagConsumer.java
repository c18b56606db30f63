/*
 * Stores each Boolean emission in the activity's booleanFlag, unless a hot patch on this consumer
 * or on the activity handles it first.
 */
package com.ss.android.ugc.aweme.shortvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class BooleanFlagConsumer implements Consumer {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  BooleanFlagConsumer(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object p1) {
    if (PatchProxy.proxy(new Object[] {p1}, this, patchRedirect, false, 174712).isSupported) return;
    // A non-Boolean item throws ClassCastException here.
    Boolean value = (Boolean) p1;
    if (PatchProxy.proxy(new Object[] {value}, activity, VEVideoPublishEditActivity.patchRedirect, false, 174799).isSupported) return;
    // Each emission overwrites the previous value, so only the latest one is kept.
    activity.booleanFlag = value;
  }
}
