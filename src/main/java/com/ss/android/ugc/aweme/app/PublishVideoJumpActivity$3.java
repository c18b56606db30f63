package com.ss.android.ugc.aweme.app;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.UserService;
import com.ss.android.ugc.aweme.services.external.ui.EditConfig;
import com.ss.android.ugc.aweme.services.external.ui.VideoMedia;
import com.ss.android.ugc.aweme.shortvideo.edit.LivePublishModel;

import java.util.UUID;

/**
 * Runs once the async AV service has loaded and opens the editor on the activity's video, marked
 * as a live highlight when the activity came from live.
 */
public final class PublishVideoJumpActivity$3 implements IExternalService.AsyncServiceLoader {
   public static ChangeQuickRedirect quickRedirect;
   final PublishVideoJumpActivity activity;

   PublishVideoJumpActivity$3(PublishVideoJumpActivity activity) {
      this.activity = activity;
   }

   public final void onLoad(AsyncAVService service, long time) {
      // Robust hot-patch hook: a loaded patch replaces this body
      if (!PatchProxy.proxy(new Object[]{service, Long.valueOf(time)}, this, quickRedirect, false, 54044).isSupported) {
         Bundle extras = new Bundle();
         String shootWay;
         // Only live entries get the publish model and flags; otherwise the extras bundle stays
         // empty.
         if (this.activity.isFromLive()) {
            LivePublishModel publishModel = new LivePublishModel();
            publishModel.setType("live_highlight");
            publishModel.setTime(this.activity.liveTime);
            publishModel.setRoomId(this.activity.roomId);
            publishModel.setSelfVideo(Boolean.valueOf(true));
            // The author is whoever is signed in when the service loads, not when the activity
            // opened.
            publishModel.setAuthor(((IUserService)UserService.createIUserServicebyMonsterPlugin(false)).getCurrentUser());
            publishModel.setFilePath(this.activity.videoPath);
            publishModel.setFragmentId(this.activity.fragmentId);
            publishModel.setShoppingExtras(this.activity.shoppingExtras);
            extras.putSerializable("live_publish_model", publishModel);
            extras.putBoolean("extra_enter_from_live", true);
            extras.putString("content_type", publishModel.getType());
            shootWay = "live_highlight";
         } else {
            shootWay = "";
         }

         VideoMedia media = new VideoMedia(this.activity.videoPath);
         media.setExtraBundle(extras);
         // A new random creation id is made on each load, so every load gets its own id.
         EditConfig config = (new EditConfig.Builder()).mediaInfo(media).creationId(UUID.randomUUID().toString()).shootWay(shootWay).build();
         // The editor is started on the host activity, unlike the publish path, which uses the
         // activity itself.
         service.uiService().editService().startEdit(this.activity.getHostActivity(), config);
      }
   }
}
