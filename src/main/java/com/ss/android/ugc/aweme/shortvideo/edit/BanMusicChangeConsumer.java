/*
 * Turns a ban-music change model into a relaunch of the app's main activity, carrying the model's
 * music struct, aweme id, video id and cover URL as extras. Three hot-patch hooks are checked
 * before the intent is built and a static one just before launch; any hook that handles the call
 * ends it early.
 */
package com.ss.android.ugc.aweme.shortvideo.edit;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.initializer.AVServiceProxyImpl;
import com.ss.android.ugc.aweme.services.IAVServiceProxy;
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper;
import com.ss.android.ugc.gamora.editor.toolbar.ChangeBanMusicNextStepModel;

import io.reactivex.functions.Consumer;

public final class BanMusicChangeConsumer implements Consumer {
  public static ChangeQuickRedirect patchRedirect;

  private final VEVideoPublishEditActivity activity;

  BanMusicChangeConsumer(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object p1) {
    if (PatchProxy.proxy(new Object[] {p1}, this, patchRedirect, false, 174686).isSupported) return;
    // The cast throws ClassCastException for any other emission type.
    ChangeBanMusicNextStepModel model = (ChangeBanMusicNextStepModel) p1;
    if (PatchProxy.proxy(new Object[] {model}, activity, VEVideoPublishEditActivity.patchRedirect, false, 174738).isSupported) return;
    if (PatchProxy.proxy(new Object[] {model}, activity, VEVideoPublishEditActivity.patchRedirect, false, 174786).isSupported) return;
    // The main activity class is resolved through the service proxy, so this package holds no
    // direct reference to it.
    Intent intent = new Intent(activity,
        ((IAVServiceProxy) AVServiceProxyImpl.createIAVServiceProxybyMonsterPlugin(false))
            .getApplicationService().getMainActivityClass());
    // CLEAR_TOP with SINGLE_TOP reuses a running main activity instance and finishes the
    // activities above it in the task.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("key_change_ban_music", true);
    intent.putExtra("key_change_ban_music_struct", model.getMusicStruct());
    intent.putExtra("key_change_ban_music_aweme_id", model.getAwemeId());
    intent.putExtra("key_change_ban_music_video_id", model.getVideoId());
    intent.putExtra("key_change_ban_music_aweme_cover", model.getCoverURL());
    if (PatchProxy.proxy(new Object[] {activity, intent}, null, VEVideoPublishEditActivity.MainActivityRestartRedirect.changeQuickRedirect, true, 174718).isSupported) return;
    SplashIntentHelper.processIntent(intent);
    activity.startActivity(intent);
  }
}
