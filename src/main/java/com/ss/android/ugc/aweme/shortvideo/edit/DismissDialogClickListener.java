package com.ss.android.ugc.aweme.shortvideo.edit;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Passes the dialog and the clicked button index to closeDialog unchanged.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  DismissDialogClickListener(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface p1, int p2) {
    // If a patch handles the click, closeDialog is not called.
    if (PatchProxy.proxy(new Object[] {p1, p2}, this, patchRedirect, false, 174700).isSupported) return;
    activity.closeDialog(p1, p2);
  }
}
