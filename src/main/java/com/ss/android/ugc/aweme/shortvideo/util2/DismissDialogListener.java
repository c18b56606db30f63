/*
 * Dialog button listener, shared as one stateless INSTANCE, that dismisses the clicked dialog
 * whichever button was pressed.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  static final DialogInterface.OnClickListener
          INSTANCE = new DismissDialogListener();

  private DismissDialogListener() {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 182499).isSupported) {
      return;
    } else {
      // A second patch hook registered on EffectStickerLoader can take over the click. The dialog
      // is dismissed here only when that hook is not supported.
      if (!PatchProxy.proxy(
              new Object[]{dialog, which},
              null,
              EffectStickerLoader.patchRedirect,
              true,
              182530).isSupported) {
        dialog.dismiss();
      }
    }
  }
}
