package com.ss.android.ugc.aweme.shortvideo.vechoosecover;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shows or hides coverView according to the Boolean it observes.
 */
public final class ChooseCoverActivity$$Lambda$1 implements Observer {
  public static ChangeQuickRedirect patchRedirect;
  private final ChooseCoverActivity activity;

  ChooseCoverActivity$$Lambda$1(ChooseCoverActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    if (PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 182934).isSupported) {
      return;
    } else {
      ChooseCoverActivity target = this.activity;
      Boolean visible = (Boolean) value;
      if (!PatchProxy.proxy(
              new Object[]{visible},
              target,
              ChooseCoverActivity.patchRedirect,
              false,
              182954).isSupported) {
        ImageView coverView = target.coverView;
        int visibility;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden cover also gives up its layout space.
        if (visible) {
          visibility = 0;
        } else {
          visibility = 8;
        }

        coverView.setVisibility(visibility);
      }
    }
  }
}
