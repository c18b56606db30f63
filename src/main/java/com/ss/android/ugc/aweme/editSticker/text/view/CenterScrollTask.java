/*
 * Deferred centering step that CenteringScrollView posts when it has no width yet. When it runs,
 * it reads the scroll view's width at that moment and smooth-scrolls so the target's horizontal
 * midpoint lands in the middle of the viewport.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CenterScrollTask implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final CenteringScrollView scrollView;
  private final View target;

  CenterScrollTask(CenteringScrollView scrollView, View target) {
    this.scrollView = scrollView;
    this.target = target;
  }

  @Override
  public final void run() {
    // When an installed Robust patch reports it handled this call, the patch replaces the whole
    // body.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 92308).isSupported) {
      return;
    }
    // 将目标视图滚动到中间
    if (!PatchProxy.proxy(new Object[]{this.target}, this.scrollView, CenteringScrollView.changeQuickRedirect, false, 92313).isSupported) {
      // Midpoint minus half the viewport width. Example: target left 300, right 400, view width
      // 200 gives 350 - 100 = 250 as the scroll x; the y position stays 0.
      this.scrollView.smoothScrollTo((this.target.getLeft() + this.target.getRight()) / 2 - this.scrollView.getWidth() / 2, 0);
    }
  }
}
