/*
 * Watches layout changes and rechecks the screen height for a BaseScreenAdaptActivity when a
 * view's bottom edge moves. A changed height is stored on the activity, passed to
 * AdaptationUtils.screenInfo and announced through onScreenHeightChanged.
 */
package com.ss.android.ugc.aweme.adaptation;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils;

public final class ScreenAdaptLayoutListener implements View.OnLayoutChangeListener {
  // Robust hot-patch redirect
  public static ChangeQuickRedirect patchRedirect;
  private final BaseScreenAdaptActivity activity;

  ScreenAdaptLayoutListener(BaseScreenAdaptActivity activity) {
    this.activity = activity;
  }

  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    if (PatchProxy.proxy(new Object[]{view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom}, this, patchRedirect, false, 52997).isSupported) {
      return;
    }
    BaseScreenAdaptActivity activity = this.activity;
    // Only a change in bottom triggers the check, and a supported PatchProxy result for the
    // activity skips it.
    if (!PatchProxy.proxy(new Object[]{view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom}, activity, BaseScreenAdaptActivity.patchRedirect, false, 53004).isSupported
        && bottom != oldBottom) {
      // Activities that do not need screen adaptation stop here, leaving their stored height
      // untouched.
      if (!activity.needAdaptScreen()) {
        return;
      }
      int height = DisplayUtils.getScreenHeight(activity);
      // For example, a stored 2000 and a measured 2200 update both stores and notify once; equal
      // values do nothing.
      if (activity.screenHeight != height) {
        activity.screenHeight = height;
        AdaptationUtils.screenInfo.updateHeight(height);
        activity.onScreenHeightChanged();
      }
    }
  }
}
