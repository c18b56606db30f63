/*
 * Activity result callback that repeats a digg click: on an OK result it calls digg on the stored
 * VideoDiggView.DiggClickListener with the stored view, while a cancelled result does nothing
 * beyond the patch check.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.component.ActivityResultCallback;

/*
 * 结果确认后重新执行点赞点击
 */
public final class DiggResultCallback implements ActivityResultCallback {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final VideoDiggView.DiggClickListener diggViewListener;
  private final View view;

  /**
   * The listener and view are captured when the request starts, so the repeated digg goes to that
   * same view.
   */
  DiggResultCallback(final VideoDiggView.DiggClickListener diggViewListener, final View view) {
    this.diggViewListener = diggViewListener;
    this.view = view;
  }

  @Override
  public final void onResultCancelled(final Bundle request) {
    // On cancel nothing is retried; only a patched handler, if one is supported, can act here.
    if (PatchProxy.proxy(new Object[] {request}, this, changeQuickRedirect, false, 105418)
        .isSupported) {
      return;
    }
  }

  @Override
  public final void onResultOK() {
    // A supported PatchProxy result takes the place of the repeated digg call.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 105419).isSupported) {
      return;
    }
    diggViewListener.digg(view);
  }
}
