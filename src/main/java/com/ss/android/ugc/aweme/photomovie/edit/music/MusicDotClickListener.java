/*
 * Click handler for the adapter's dot row. It reports the click to ClickAgent, then tells the
 * adapter's listener that music was selected, with both arguments null.
 * PhotoMovieMusicModule.onMusicSelected treats that pair as a request to open the external music
 * chooser.
 */
package com.ss.android.ugc.aweme.photomovie.edit.music;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MusicDotClickListener implements View.OnClickListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  private final PhotoMovieMusicAdapter.MusicDotViewHolder holder;

  MusicDotClickListener(PhotoMovieMusicAdapter.MusicDotViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 148049).isSupported) {
      return;
    }
    ClickAgent.onClick(view);
    PhotoMovieMusicAdapter.MusicDotViewHolder musicDotViewHolder = holder;
    // Nothing happens when the adapter has no listener. The holder's own PatchProxy check can also
    // take the click over.
    if (!PatchProxy.proxy(new Object[]{view}, musicDotViewHolder, PhotoMovieMusicAdapter.MusicDotViewHolder.changeQuickRedirect, false, 148050).isSupported && musicDotViewHolder.adapter.listener != null) {
      musicDotViewHolder.adapter.listener.onMusicSelected(null, null);
    }
  }
}
