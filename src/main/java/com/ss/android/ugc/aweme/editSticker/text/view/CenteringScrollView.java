/*
 * Horizontal scroll container that brings a child to the middle of its viewport with a smooth
 * scroll. Before layout, when its width is still 0, it posts a CenterScrollTask to run 100 ms
 * later instead of scrolling at once.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CenteringScrollView extends HorizontalScrollView {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Spacing in dp that ScrollOffsetTask converts to pixels for its scroll offset.
   */
  static int edgeSpacing = 16;

  public CenteringScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // 2 is View.OVER_SCROLL_NEVER, so no overscroll effect is shown at the ends.
    setOverScrollMode(2);
  }

  public final void scrollToCenter(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 92310).isSupported)
      return;
    // 尚未布局时延迟滚动
    if (getWidth() == 0) {
      // A zero width would centre against an empty viewport, so the same calculation is retried
      // after a delay.
      postDelayed(new CenterScrollTask(this, view), 100L);
    } else {
      smoothScrollTo((view.getLeft() + view.getRight()) / 2 - getWidth() / 2, 0);
    }
  }
}
