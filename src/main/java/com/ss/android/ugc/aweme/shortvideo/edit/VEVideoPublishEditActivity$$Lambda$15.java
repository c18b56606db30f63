package com.ss.android.ugc.aweme.shortvideo.edit;

import android.view.SurfaceView;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Stores the delivered view on the activity, then notifies it.
 */
public final class VEVideoPublishEditActivity$$Lambda$15
    implements Observer {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final VEVideoPublishEditActivity activity;

  VEVideoPublishEditActivity$$Lambda$15(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 174690).isSupported) {
      return;
    }
    VEVideoPublishEditActivity activity = this.activity;
    SurfaceView surfaceView = (SurfaceView) obj;
    // If the activity's patch handles this, neither the field nor the ready callback is touched.
    if (!PatchProxy.proxy(new Object[]{surfaceView}, activity, VEVideoPublishEditActivity.patchRedirect, false, 174763).isSupported) {
      // Set before onSurfaceViewReady so that callback sees the new view.
      activity.surfaceView = surfaceView;
      activity.onSurfaceViewReady();
    }
  }
}
