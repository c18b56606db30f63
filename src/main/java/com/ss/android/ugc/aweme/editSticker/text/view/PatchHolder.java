/*
 * Holds only the static patch redirect slot and has no other members.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import com.meituan.robust.ChangeQuickRedirect;

public final class PatchHolder {
  public static ChangeQuickRedirect changeQuickRedirect;

}
