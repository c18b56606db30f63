/*
 * Passes the two strings from a string-pair callback to the editor activity, which shows them as
 * two filters side by side, split at the middle of the preview.
 */
package com.ss.android.ugc.aweme.shortvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.bp.music.StringPairListener;

/**
 * Hands both strings to applySplitFilters in the same order, with no null checks.
 */
public final class SplitFilterForwarder implements StringPairListener {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  SplitFilterForwarder(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(String p1, String p2) {
    // If a patch handles the call, applySplitFilters is skipped; the activity also does nothing
    // until its editor is set.
    if (PatchProxy.proxy(new Object[] {p1, p2}, this, patchRedirect, false, 174707).isSupported) return;
    activity.applySplitFilters(p1, p2);
  }
}
