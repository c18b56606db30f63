/*
 * Dialog button listener that, on any button, starts the Intent captured at construction from the
 * captured Context.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StartActivityClickListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  private final Context context;
  private final Intent intent;

  StartActivityClickListener(Context context, Intent intent) {
    this.context = context;
    this.intent = intent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 182500).isSupported) {
      return;
    } else {
      // A second patch hook on EffectStickerLoader, which receives the context, intent, dialog and
      // button, can replace the launch. This listener does not dismiss the dialog in either case.
      if (!PatchProxy.proxy(
              new Object[]{context, intent, dialog, which},
              null,
              EffectStickerLoader.patchRedirect,
              true,
              182550).isSupported) {
        context.startActivity(intent);
      }
    }
  }
}
