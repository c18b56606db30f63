package com.ss.android.ugc.aweme.shortvideo.edit;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards each emission to onSignalReceived; the value carries no data beyond the event itself.
 */
public final class VEVideoPublishEditActivity$$Lambda$13
    implements Observer {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final VEVideoPublishEditActivity activity;

  VEVideoPublishEditActivity$$Lambda$13(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 174688).isSupported) {
      return;
    }
    activity.onSignalReceived((Void) obj);
  }
}
