package com.ss.android.ugc.aweme.shortvideo.vechoosecover;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Each emitted Bitmap replaces the image in coverView, passed through unchanged.
 */
public final class ChooseCoverActivity$$Lambda$2 implements Observer {
  public static ChangeQuickRedirect patchRedirect;
  private final ChooseCoverActivity activity;

  ChooseCoverActivity$$Lambda$2(ChooseCoverActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    if (PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 182935).isSupported) {
      return;
    } else {
      ChooseCoverActivity target = this.activity;
      Bitmap bitmap = (Bitmap) value;
      if (!PatchProxy.proxy(
              new Object[]{bitmap},
              target,
              ChooseCoverActivity.patchRedirect,
              false,
              182951).isSupported) {
        target.coverView.setImageBitmap(bitmap);
      }
    }
  }
}
