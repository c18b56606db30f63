package com.ss.android.ugc.aweme.shortvideo.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.utils.AbstractClickListener;

/**
 * Close button handler, throttled with 1000; it always calls close(true).
 */
public final class VideoPublishFragment$14 extends AbstractClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final VideoPublishFragment fragment;

	VideoPublishFragment$14(VideoPublishFragment fragment, long interval) {
		super(1000L);
		this.fragment = fragment;
	}

	public final void doClick(View view) {
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 181480).isSupported) {
			return;
		}
		this.fragment.close(true);
	}
}
