/*
 * Click handler that advances the shared GradientPresets to its next preset and repaints the
 * layout's gradient button with that preset's colors. It then notifies gradientListener with
 * false; the listener is skipped when null.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.text.bean.GradientPresets;
import com.ss.android.ugc.tools.view.ViewBackgroundUtils;

public final class ResetStyleClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private final TextStickerInputLayout layout;

	ResetStyleClickListener(TextStickerInputLayout layout) {
		this.layout = layout;
	}

@Override
  public final void onClick(View view) {
	if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 92364).isSupported) {
		return;
	}
    ClickAgent.onClick(view);

    TextStickerInputLayout layout = this.layout;
    // 切换到下一个渐变样式并更新按钮背景
    if (!PatchProxy.proxy(new Object[]{view}, layout, TextStickerInputLayout.changeQuickRedirect, false, 92410).isSupported) {
      // next() must come before getCurrent() so the button shows the newly chosen preset.
      GradientPresets.getInstance().next();
      layout.gradientButton.setBackground(ViewBackgroundUtils.createBackground(GradientPresets.getInstance().getCurrent().colors));
      if (layout.gradientListener != null) {
        layout.gradientListener.onGradientChanged(false);
      }
    }
  }
}
