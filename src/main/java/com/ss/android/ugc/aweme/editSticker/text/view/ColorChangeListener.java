/*
 * Bridges ColorSelectLayout's color callback to the text input layout: each selected color int is
 * passed straight to TextStickerInputLayout.setTextColor, unless a patch handles the call first.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ColorChangeListener implements ColorSelectLayout.ColorChangeCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final TextStickerInputLayout layout;

  ColorChangeListener(TextStickerInputLayout layout) {
    this.layout = layout;
  }

  @Override
  public final void onColorSelected(int color) {
    if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 92359).isSupported) {
      return;
    }
    this.layout.setTextColor(color);
  }


}
