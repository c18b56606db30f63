package com.ss.android.ugc.aweme.shortvideo.edit;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Passes the dialog and the clicked button index to handleDialogD unchanged.
 */
public final class DialogClickForwarderD implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  DialogClickForwarderD(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface p1, int p2) {
    // If a patch handles the click, handleDialogD is not called.
    if (PatchProxy.proxy(new Object[] {p1, p2}, this, patchRedirect, false, 174696).isSupported) return;
    activity.handleDialogD(p1, p2);
  }
}
