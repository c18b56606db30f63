package com.ss.android.ugc.aweme.shortvideo.edit;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Passes the dialog and the clicked button index to saveDraftAndExit unchanged.
 */
public final class SaveDraftClickListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  SaveDraftClickListener(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface p1, int p2) {
    // If a patch handles the click, saveDraftAndExit is not called.
    if (PatchProxy.proxy(new Object[] {p1, p2}, this, patchRedirect, false, 174698).isSupported) return;
    activity.saveDraftAndExit(p1, p2);
  }
}
