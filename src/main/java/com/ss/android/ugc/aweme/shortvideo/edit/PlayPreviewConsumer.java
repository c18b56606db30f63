package com.ss.android.ugc.aweme.shortvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * Casts each emission to Unit and hands it to playPreview. A non-Unit item throws
 * ClassCastException.
 */
public final class PlayPreviewConsumer implements Consumer {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  PlayPreviewConsumer(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object p1) throws Exception {
    if (PatchProxy.proxy(new Object[] {p1}, this, patchRedirect, false, 174713).isSupported) return;
    activity.playPreview((Unit) p1);
  }
}
