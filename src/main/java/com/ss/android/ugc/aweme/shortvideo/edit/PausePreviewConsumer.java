package com.ss.android.ugc.aweme.shortvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * Casts each emission to Unit and hands it to pausePreview. A non-Unit item throws
 * ClassCastException.
 */
public final class PausePreviewConsumer implements Consumer {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  PausePreviewConsumer(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object p1) throws Exception {
    if (PatchProxy.proxy(new Object[] {p1}, this, patchRedirect, false, 174711).isSupported) return;
    activity.pausePreview((Unit) p1);
  }
}
