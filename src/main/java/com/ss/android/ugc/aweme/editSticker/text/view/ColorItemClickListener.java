/*
 * Click handler for one swatch in ColorSelectLayout. It records the click, clears the previous
 * selection, marks the tapped dot as selected, reports its tagged color to the layout's callback
 * and centres the swatch in the layout's scroll view.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ColorItemClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final ColorSelectLayout layout;
  private final ColorDotView colorView;

  ColorItemClickListener(ColorSelectLayout layout, ColorDotView colorView) {
    this.layout = layout;
    this.colorView = colorView;
  }

  @Override
  public final void onClick(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 92297).isSupported)
      return;

    // The click is recorded before any selection state changes.
    ClickAgent.onClick(view);

    ColorSelectLayout layout = this.layout;
    ColorDotView colorView = this.colorView;
    // 选中被点击的颜色并通知回调
    if (!PatchProxy.proxy(new Object[]{colorView, view}, layout, ColorSelectLayout.changeQuickRedirect, false, 92299).isSupported) {
      // Clearing first keeps at most one swatch selected.
      layout.clearSelection();
      layout.selectItem(view, false);
      ((ColorDotView) view).selected = true;
      if (layout.colorChangeCallback != null) {
        // The clicked view's tag must be an Integer color; a null or non-Integer tag throws here.
        layout.colorChangeCallback.onColorSelected((Integer) view.getTag());
      }
      // Centres the dot captured at construction, not the view parameter.
      layout.scrollView.scrollToCenter(colorView);
    }
  }

}
