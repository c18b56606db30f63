package com.ss.android.ugc.aweme.shortvideo.edit;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Passes the dialog and the clicked button index to retryOpenEditor unchanged.
 */
public final class RetryOpenClickListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  RetryOpenClickListener(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface p1, int p2) {
    // If a patch handles the click, retryOpenEditor is not called.
    if (PatchProxy.proxy(new Object[] {p1, p2}, this, patchRedirect, false, 174697).isSupported) return;
    activity.retryOpenEditor(p1, p2);
  }
}
