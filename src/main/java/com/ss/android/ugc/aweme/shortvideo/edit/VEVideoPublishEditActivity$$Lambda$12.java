package com.ss.android.ugc.aweme.shortvideo.edit;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards each LiveData value to onFlagChanged; a non-Boolean value fails the cast.
 */
public final class VEVideoPublishEditActivity$$Lambda$12
    implements Observer {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final VEVideoPublishEditActivity activity;

  VEVideoPublishEditActivity$$Lambda$12(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 174687).isSupported) {
      return;
    }
    activity.onFlagChanged((Boolean) obj);
  }
}
