/*
 * Adapter from FontStyleListener to the text input layout: each FontConfig reported as selected is
 * applied through setTextFont, unless a patch intercepts the call.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.text.font.FontConfig;

public final class FontSelectListener implements FontStyleListView.FontStyleListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private final TextStickerInputLayout layout;

	FontSelectListener(TextStickerInputLayout layout) {
		this.layout = layout;
	}

@Override
  public final void onFontSelected(FontConfig fontConfig) {
	if (PatchProxy.proxy(new Object[]{fontConfig}, this, changeQuickRedirect, false, 92360).isSupported) {
		return;
	}

    this.layout.setTextFont(fontConfig);
  }
}
