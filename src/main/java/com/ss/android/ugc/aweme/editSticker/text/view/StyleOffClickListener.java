/*
 * Turns text styling off: it reports false to styleSwitchListener, then passes the layout's
 * current text wrap list to textChangeListener.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StyleOffClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private final TextStickerInputLayout layout;

	StyleOffClickListener(TextStickerInputLayout layout) {
		this.layout = layout;
	}

@Override
  public final void onClick(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 92362).isSupported) { return; }
    ClickAgent.onClick(view);

    TextStickerInputLayout layout = this.layout;
    // 关闭样式并通知文本变化
    if (!PatchProxy.proxy(new Object[]{view}, layout, TextStickerInputLayout.changeQuickRedirect, false, 92404).isSupported) {
      // The switch is reported before the text list, and each listener is skipped when null.
      if (layout.styleSwitchListener != null) {
        layout.styleSwitchListener.onStyleSwitched(false);
      }
      if (layout.textChangeListener != null) {
        layout.textChangeListener.onTextChanged(layout.getTextWrapList());
      }
    }
  }
}
