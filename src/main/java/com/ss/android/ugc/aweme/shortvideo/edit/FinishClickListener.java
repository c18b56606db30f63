package com.ss.android.ugc.aweme.shortvideo.edit;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Passes the dialog and the clicked button index to finishFromDialog unchanged.
 */
public final class FinishClickListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  FinishClickListener(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface p1, int p2) {
    // If a patch handles the click, finishFromDialog is not called.
    if (PatchProxy.proxy(new Object[] {p1, p2}, this, patchRedirect, false, 174696).isSupported) return;
    activity.finishFromDialog(p1, p2);
  }
}
