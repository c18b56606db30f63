/*
 * Routes clicks to TextStickerInputLayout.selectView with the clicked view, after recording the
 * click through ClickAgent.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InputLayoutClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private final TextStickerInputLayout layout;

	InputLayoutClickListener(TextStickerInputLayout layout) {
		this.layout = layout;
	}

@Override
  public final void onClick(View view) {
	if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 92358).isSupported) {
      return;
	}
    ClickAgent.onClick(view);

    this.layout.selectView(view);
  }
}
