/*
 * Runnable that scrolls so the target's left edge sits edgeSpacing dp to the right of the
 * viewport's centre, using the widths read at run time.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.tools.utils.DimenUtils;

public final class ScrollOffsetTask implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final CenteringScrollView scrollView;
  private final View target;

  ScrollOffsetTask(CenteringScrollView scrollView, View target) {
    this.scrollView = scrollView;
    this.target = target;
  }

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 92309).isSupported)
      return;

    // 以目标左边缘减去半宽和边距作为滚动位置
    if (!PatchProxy.proxy(new Object[]{this.target}, this.scrollView, CenteringScrollView.changeQuickRedirect, false, 92311).isSupported) {
      // Example: left edge 500, width 400, 16 dp equal to 32 px gives a scroll x of 500 - 200 - 32
      // = 268, which puts the edge at 232 on screen, which is 200 + 32.
      this.scrollView.smoothScrollTo(this.target.getLeft() - this.scrollView.getWidth() / 2
          - (int) DimenUtils.dp2px(this.target.getContext(), CenteringScrollView.edgeSpacing), 0);
    }
  }
}
