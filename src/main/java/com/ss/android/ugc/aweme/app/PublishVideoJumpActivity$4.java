package com.ss.android.ugc.aweme.app;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.external.ui.PublishConfig;

import java.util.UUID;

/**
 * Loader for the review path: it skips the editor and goes straight to publish with fastPublish
 * set.
 */
public final class PublishVideoJumpActivity$4 implements IExternalService.AsyncServiceLoader {
   public static ChangeQuickRedirect quickRedirect;
   final PublishVideoJumpActivity activity;

   PublishVideoJumpActivity$4(PublishVideoJumpActivity activity) {
      this.activity = activity;
   }

   public final void onLoad(AsyncAVService service, long time) {
      // Robust hot-patch hook: a loaded patch replaces this body
      if (!PatchProxy.proxy(new Object[]{service, Long.valueOf(time)}, this, quickRedirect, false, 54045).isSupported) {
         // A fresh random creation id is made on each load, and the shoot way is always
         // review_video.
         PublishConfig config = (new PublishConfig.Builder()).videoId(this.activity.videoId).shootWay("review_video").creationId(UUID.randomUUID().toString()).musicId(this.activity.musicId).challenge(this.activity.challenge).videoPath(this.activity.videoPath).fastPublish(true).build();
         // Publish starts on this activity, not on its host activity as in the edit path.
         service.uiService().publishService().startPublish(this.activity, config);
      }
   }
}
