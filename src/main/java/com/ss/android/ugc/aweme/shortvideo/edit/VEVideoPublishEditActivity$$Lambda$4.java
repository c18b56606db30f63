package com.ss.android.ugc.aweme.shortvideo.edit;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import kotlin.Triple;

/**
 * Forwards each Triple value to onTripleChanged; other types fail the cast.
 */
public final class VEVideoPublishEditActivity$$Lambda$4
    implements Observer {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final VEVideoPublishEditActivity activity;

  VEVideoPublishEditActivity$$Lambda$4(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 174709).isSupported) {
      return;
    }
    activity.onTripleChanged((Triple) obj);
  }
}
