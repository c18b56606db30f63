package com.ss.android.ugc.aweme.shortvideo.ui;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.photo.publish.PublishStateEvent;

/**
 * Observer that turns the permission controls on or off; null values are ignored.
 */
public final class VideoPublishFragment$$Lambda$9 implements Observer {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final VideoPublishFragment fragment;

  VideoPublishFragment$$Lambda$9(VideoPublishFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 181456).isSupported) {
      return;
    }
    VideoPublishFragment fragment = this.fragment;
    Boolean enabled = (Boolean)value;
    if (PatchProxy.proxy(new Object[]{enabled}, fragment, VideoPublishFragment.changeQuickRedirect, false, 181530).isSupported || enabled == null) {
      return;
    }
    if (!enabled.booleanValue()) {
      // Disabling dims the controls to 0.4 alpha and clears the permission info shown.
      fragment.permissionItem.setAlpha(0.4F);
      fragment.permissionItem.setPermissionInfo(0, null, 0);
      // Re-posts the setting held by privacySetting so observers of publishState see it while
      // the controls are off.
      fragment.publishState.setValue(new PublishStateEvent(fragment.privacySetting.getPermission(), fragment.privacySetting.getExcludeUserList(), fragment.privacySetting.getAllowRecommend()));
      fragment.permissionItem.setEnabled(false);
      fragment.permissionCheckBox.setEnabled(false);
      fragment.permissionCheckBox.setChecked(false);
      fragment.permissionCheckBox.setAlpha(0.4F);
      fragment.extraSettingItem.setDisabled(true);
    } else {
      // Enabling restores alpha and enabled state only. The checkbox stays unchecked and the
      // permission info is not rebuilt here.
      fragment.permissionItem.setAlpha(1.0F);
      fragment.permissionItem.setEnabled(true);
      fragment.permissionCheckBox.setEnabled(true);
      fragment.permissionCheckBox.setAlpha(1.0F);
      fragment.extraSettingItem.setDisabled(false);
    }

  }
}
