package com.ss.android.ugc.aweme.shortvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only the patch redirect field and has no behaviour.
 */
public final class VEVideoPublishEditActivity$3 {
  public static ChangeQuickRedirect changeQuickRedirect;
}
