/*
 * Dialog button handler tied to one edit activity. Its own hot-patch hook is checked first, then
 * the activity's, and the activity method is reached only when neither handles the click.
 */
package com.ss.android.ugc.aweme.shortvideo.edit;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A click runs discardAndExit. The dialog and the button index reach only the patch checks.
 */
public final class DiscardEditClickListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  DiscardEditClickListener(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface p1, int p2) {
    if (PatchProxy.proxy(new Object[] {p1, p2}, this, patchRedirect, false, 174699).isSupported) return;
    // This hook targets the activity through the activity's redirect, so a patch on the activity
    // can take the click.
    if (PatchProxy.proxy(new Object[] {p1, p2}, activity, VEVideoPublishEditActivity.patchRedirect, false, 174780).isSupported) return;
    activity.discardAndExit();
  }
}
