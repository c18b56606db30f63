package com.ss.android.ugc.aweme.shortvideo.edit;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.filter.event.FilterEvent;

/**
 * Forwards each filter event to the activity; values must be FilterEvent instances.
 */
public final class VEVideoPublishEditActivity$$Lambda$17
    implements Observer {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final VEVideoPublishEditActivity activity;

  VEVideoPublishEditActivity$$Lambda$17(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 174692).isSupported) {
      return;
    }
    activity.onFilterEvent((FilterEvent) obj);
  }
}
