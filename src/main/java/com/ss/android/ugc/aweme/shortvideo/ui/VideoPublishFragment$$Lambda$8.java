package com.ss.android.ugc.aweme.shortvideo.ui;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.photo.publish.PublishStateEvent;

/**
 * Observer that forwards each event's permission to the setting manager.
 */
public final class VideoPublishFragment$$Lambda$8 implements Observer {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final VideoPublishFragment fragment;

  VideoPublishFragment$$Lambda$8(VideoPublishFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 181455).isSupported) {
      return;
    }
    VideoPublishFragment fragment = this.fragment;
    PublishStateEvent event = (PublishStateEvent)value;
    // The event is expected to be non-null; unlike the other observers, it is dereferenced without
    // a check.
    if (PatchProxy.proxy(new Object[]{event}, fragment, VideoPublishFragment.changeQuickRedirect, false, 181582).isSupported) {
      return;
    }
    fragment.settingManager.updatePermission(event.getPermission());
  }
}
