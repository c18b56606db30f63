/*
 * Click handler for a normal music row that either selects the track or starts downloading it.
 * Clicking the position that is already selected does nothing. A row with status 1 (its file
 * existed when the wrapper was built) is selected at once. A row with status 0 is already
 * downloading, so the click is ignored. Any other row with a non-empty playUrl is marked 0 and
 * shown as downloading, and its file is fetched into the music directory; the DownloadCallback
 * gets the row index and the URL.
 */
package com.ss.android.ugc.aweme.photomovie.edit.music;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.port.in.AppServices;

import java.io.File;

public final class MusicNormalClickListener implements View.OnClickListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  private final PhotoMovieMusicAdapter.MusicNormalViewHolder holder;
  private final int position;

  MusicNormalClickListener(PhotoMovieMusicAdapter.MusicNormalViewHolder holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 148051).isSupported) {
      return;
    }
    ClickAgent.onClick(view);
    PhotoMovieMusicAdapter.MusicNormalViewHolder musicNormalViewHolder = holder;
    int i = position;
    if (!PatchProxy.proxy(new Object[]{i, view}, musicNormalViewHolder, PhotoMovieMusicAdapter.MusicNormalViewHolder.changeQuickRedirect, false, 148060).isSupported && musicNormalViewHolder.adapter.selectedPosition != i) {
      if (musicNormalViewHolder.adapter.musicList.get(musicNormalViewHolder.itemIndex).status == 1) {
        musicNormalViewHolder.adapter.selectMusic(musicNormalViewHolder.itemIndex);
        musicNormalViewHolder.updateState();
        return;
      }
      // Status 0 is set below when a download starts, so a second click during a download is
      // ignored.
      if (musicNormalViewHolder.adapter.musicList.get(musicNormalViewHolder.itemIndex).status == 0) {
        return;
      }
      String url = musicNormalViewHolder.adapter.musicList.get(musicNormalViewHolder.itemIndex).playUrl;
      // With an empty playUrl the click has no effect: the status stays as it was and no progress
      // is shown.
      if (!TextUtils.isEmpty(url)) {
        musicNormalViewHolder.adapter.musicList.get(musicNormalViewHolder.itemIndex).status = 0;
        musicNormalViewHolder.showDownloading();
        int i2 = musicNormalViewHolder.itemIndex;
        if (!PatchProxy.proxy(new Object[]{url, Integer.valueOf(i2)}, musicNormalViewHolder, PhotoMovieMusicAdapter.MusicNormalViewHolder.changeQuickRedirect, false, 148059).isSupported && !TextUtils.isEmpty(url)) {
          // The file keeps the name from the row's localPath, but it is saved into the music
          // service's directory.
          String fileName = new File(musicNormalViewHolder.adapter.musicList.get(musicNormalViewHolder.itemIndex).localPath).getName();
          String musicDir = AppServices.getInstance().getMusicFileService().getMusicDir();
          AppServices.getInstance().getNetworkService().downloadFile(url, musicDir, fileName, musicNormalViewHolder.new DownloadCallback(i2, url));
        }
      }
    }
  }
}
