package com.ss.android.ugc.aweme.shortvideo.vechoosecover;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only the patch redirect field and has no members of its own.
 */
public final class ChooseCoverActivity$2 {
  public static ChangeQuickRedirect patchRedirect;
}
