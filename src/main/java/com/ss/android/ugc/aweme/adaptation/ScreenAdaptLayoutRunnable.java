/*
 * Applies a fixed layout adjustment when run. It hides one view, sets a bar view to 58dp tall,
 * raises a content view's bottom margin by 11dp and sets the hidden view's bottom margin to the
 * bar height.
 */
package com.ss.android.ugc.aweme.adaptation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.utils.UnitUtils;
import com.ss.android.ugc.aweme.base.utils.ViewUtils;

public final class ScreenAdaptLayoutRunnable implements Runnable {
  // Robust hot-patch redirect
  public static ChangeQuickRedirect patchRedirect;
  private final View barView;
  private final View contentView;
  private final View hideView;

  ScreenAdaptLayoutRunnable(View hideView, View barView, View contentView) {
    this.hideView = hideView;
    this.barView = barView;
    this.contentView = contentView;
  }

  public final void run() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 52965).isSupported) {
      View hideView = this.hideView;
      View barView = this.barView;
      View contentView = this.contentView;
      // Every step is skipped when PatchProxy reports the ScreenAdaptUtils redirect as supported.
      if (!PatchProxy.proxy(new Object[]{hideView, barView, contentView}, null, ScreenAdaptUtils.patchRedirect, true, 52988).isSupported) {
        int barHeight = UnitUtils.dp2px(58.0D);
        int marginOffset = UnitUtils.dp2px(11.0D);
        // 8 is View.GONE, so the view takes no space in the layout.
        ViewUtils.setVisibility(hideView, 8);
        ViewGroup.LayoutParams barParams = barView.getLayoutParams();
        // The bar's params are reapplied only when its height differs, so no layout request is
        // made when it is already right.
        if (barParams.height != barHeight) {
          barParams.height = barHeight;
          barView.setLayoutParams(barParams);
        }

        // The content view's layout params must be FrameLayout.LayoutParams, or this cast throws.
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // The margin grows on each run: at density 3 the offset is 33px, so 20 becomes 53 and a
        // second run makes 86.
        contentParams.bottomMargin += marginOffset;
        contentView.setLayoutParams(contentParams);
        // -3 keeps the existing left, top and right margins
        UIUtils.updateLayoutMargin(hideView, -3, -3, -3, barHeight);
      }
    }
  }
}
