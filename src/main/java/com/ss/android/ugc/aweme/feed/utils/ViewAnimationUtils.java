/*
 * Press feedback animation: it shrinks a view to 80% over 80 ms, then its end action scales it
 * back to full size over another 80 ms, about 160 ms in all.
 */
package com.ss.android.ugc.aweme.feed.utils;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/*
 * Animation helpers
 *
 */
public final class ViewAnimationUtils {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Briefly shrinks the target view to 80% and scales it back
   *
   * @param view The target view
   */
  public static void animatePress(final View view) {
    if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 106882)
        .isSupported) {
      return;
    }

    // A null view ends the call with no animation.
    if (view == null) return;
    // The grow-back is chained through withEndAction so it starts only after the shrink finishes.
    view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(80).withEndAction(new Runnable() {
      public ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void run() {
        // A supported PatchProxy result skips the grow-back step.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 106881)
            .isSupported) {
          return;
        }

        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(80).start();
      }
    }).start();
  }

}
