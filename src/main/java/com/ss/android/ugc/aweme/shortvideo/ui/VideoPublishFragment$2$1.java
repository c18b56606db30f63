package com.ss.android.ugc.aweme.shortvideo.ui;

import android.app.Dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dismisses the exit dialog. Both choices call it before logging.
 */
public final class VideoPublishFragment$2$1 {
	public static ChangeQuickRedirect changeQuickRedirect;

	static void dismissDialog(Dialog dialog) {
		if (PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 181458).isSupported) {
			return;
		}
		dialog.dismiss();
	}
}
