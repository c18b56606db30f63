/*
 * Runnable that calls activeRefresh on its owning TextStickerView when run, so that refresh can be
 * scheduled wherever a Runnable is accepted.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshTask implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	private final TextStickerView owner;

	RefreshTask(TextStickerView owner) {
		this.owner = owner;
	}

@Override
  public final void run() {
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 92412).isSupported) {
		return;
	}
    this.owner.activeRefresh();
  }
}
