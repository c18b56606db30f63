package com.ss.android.ugc.aweme.shortvideo.ui;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.photo.publish.PublishStateEvent;
import com.ss.android.ugc.aweme.services.publish.ExtensionDataRepo;

/**
 * Observer for publish state events. It writes the chosen permission into the fragment's privacy
 * setting and notifies the permission listener.
 */
public final class VideoPublishFragment$$Lambda$4 implements Observer {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final VideoPublishFragment fragment;
  private final ExtensionDataRepo repo;

  VideoPublishFragment$$Lambda$4(VideoPublishFragment fragment, ExtensionDataRepo repo) {
    this.fragment = fragment;
    this.repo = repo;
  }

  @Override
  public final void onChanged(Object value) {
    if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 181451).isSupported) {
      return;
    }
    VideoPublishFragment fragment = this.fragment;
    ExtensionDataRepo repo = this.repo;
    PublishStateEvent event = (PublishStateEvent)value;
    // A null event is ignored, as is any call a patch has already handled.
    if (PatchProxy.proxy(new Object[]{repo, event}, fragment, VideoPublishFragment.changeQuickRedirect, false, 181552).isSupported || event == null) {
      return;
    }
    int permission = event.getPermission();
    // While an update anchor is set, a confirm/cancel action is registered first. The setting
    // changes here only if showPermissionAction exists and returns false; otherwise confirm() is
    // expected to apply it later.
    if (repo.getUpdateAnchor().getValue() != null) {
      repo.setIPermissionAction(new VideoPublishFragment$10(fragment, permission, repo, event));
      if (repo.getShowPermissionAction() != null && !((Boolean)repo.getShowPermissionAction().invoke(permission)).booleanValue()) {
        // Permission 1 maps to I18nPrivacy false; every other value maps to true.
        if (permission != 1) {
          repo.getI18nPrivacy().setValue(Boolean.TRUE);
        } else {
          repo.getI18nPrivacy().setValue(Boolean.FALSE);
        }

        // This branch always passes 0 for allowRecommend; the branch below passes the event's
        // value.
        fragment.privacySetting.update(permission, event.getExcludeUserList(), 0, fragment.privacySource, "");
      }
    } else {
      if (permission != 1) {
        repo.getI18nPrivacy().setValue(Boolean.TRUE);
      } else {
        repo.getI18nPrivacy().setValue(Boolean.FALSE);
      }

      fragment.privacySetting.update(permission, event.getExcludeUserList(), event.getAllowRecommend(), fragment.privacySource, "");
    }

    // The listener is notified in both branches, even when the setting change was left to the
    // permission action.
    if (fragment.permissionListener != null) {
      fragment.permissionListener.onPermissionChanged(permission, event.getExcludeUserList());
    }

  }
}
