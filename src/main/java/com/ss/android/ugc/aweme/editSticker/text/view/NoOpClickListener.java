/*
 * Shared click listener that only records the click through ClickAgent. Setting it on a view makes
 * the view clickable without changing any state.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NoOpClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The constructor is private, so this is the only instance.
	 */
	static final View.OnClickListener INSTANCE = new NoOpClickListener();

	private NoOpClickListener() {
	}

@Override
  public final void onClick(View view) {
    if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 92363).isSupported) { return; }
    ClickAgent.onClick(view);
  }
}
