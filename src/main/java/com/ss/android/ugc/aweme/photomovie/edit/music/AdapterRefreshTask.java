/*
 * Runnable that redraws every row of a PhotoMovieMusicAdapter through notifyDataSetChanged, unless
 * PatchProxy takes the call. Like any adapter notification, it must run on the main thread.
 */
package com.ss.android.ugc.aweme.photomovie.edit.music;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AdapterRefreshTask implements Runnable {

  public static ChangeQuickRedirect changeQuickRedirect;
  private final PhotoMovieMusicAdapter adapter;

  AdapterRefreshTask(PhotoMovieMusicAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 148053).isSupported) {
      return;
    }
    adapter.notifyDataSetChanged();
  }
}
