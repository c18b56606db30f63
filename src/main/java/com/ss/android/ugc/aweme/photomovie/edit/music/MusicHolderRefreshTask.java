/*
 * Runnable that refreshes one normal music row by calling its holder's updateState, so the row's
 * look can be brought up to date from a posted task.
 */
package com.ss.android.ugc.aweme.photomovie.edit.music;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MusicHolderRefreshTask implements Runnable {

  public static ChangeQuickRedirect changeQuickRedirect;
  private final PhotoMovieMusicAdapter.MusicNormalViewHolder holder;

  MusicHolderRefreshTask(PhotoMovieMusicAdapter.MusicNormalViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 148052).isSupported) {
      return;
    }
    PhotoMovieMusicAdapter.MusicNormalViewHolder musicNormalViewHolder = holder;
    // The check is made as a static call on DownloadCallback's redirect, with the holder as its
    // argument. When that call is not supported, updateState runs.
    if (!PatchProxy.proxy(new Object[]{musicNormalViewHolder}, null, PhotoMovieMusicAdapter.MusicNormalViewHolder.DownloadCallback.changeQuickRedirect, true, 148054).isSupported) {
      musicNormalViewHolder.updateState();
    }
  }
}
