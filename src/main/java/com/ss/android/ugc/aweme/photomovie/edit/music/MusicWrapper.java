/*
 * Wraps one AVMusic with what the music list needs to show and fetch it: the first play URL, the
 * expected local file path and a status. The constructor fills all of these at once. status is 1
 * when a file already exists at localPath and 2 when it does not. MusicNormalClickListener later
 * sets it to 0 while a download runs.
 */
package com.ss.android.ugc.aweme.photomovie.edit.music;

import android.text.TextUtils;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils;
import com.ss.android.ugc.aweme.video.VideoFileUtils;

public final class MusicWrapper {

  public static ChangeQuickRedirect changeQuickRedirect;
  public AVMusic music;
  public String localPath;
  public String playUrl;
  public int status;
  public boolean selected;

  MusicWrapper(AVMusic music) {
    this.music = music;
    PatchProxyResult result = PatchProxy.proxy(new Object[]{music}, this, changeQuickRedirect, false, 148048);
    String path;
    if (result.isSupported) {
      path = (String) result.result;
    } else {
      // playUrl stays null when the music has no play URL or an empty URL list. Only the first URL
      // is kept.
      if (music.getPlayUrl() != null && !CollectionUtils.isEmpty(music.getPlayUrl().getUrlList())) {
        playUrl = music.getPlayUrl().getUrlList().get(0);
      }
      if (TextUtils.isEmpty(music.getMusicId())) {
        // A missing music id is only logged, and the wrapper is still built with whatever path the
        // service returns.
        LogUtils.logError("PhotoMovie, illegal music, name: " + music.getMusicName() + ", id: " + music.getId() + ", url: " + playUrl);
      }
      path = AppServices.getInstance().getMusicFileService().getMusicLocalPath(music);
    }
    localPath = path;
    // The status reflects the disk only at construction time. It is not rechecked later.
    if (VideoFileUtils.checkFileExists(localPath)) {
      status = 1;
    } else {
      status = 2;
    }
  }

}
