/*
 * Reads the jump's extras into the activity's public fields, then picks a loader by whether a
 * video id was given and calls its onLoad at once with a freshly made service. Each loader reads
 * those fields back through its activity reference to build an edit or publish config and start
 * that page on this activity. onCreate finishes the activity as soon as onLoad returns, so the
 * loaders act within that call.
 */
package com.ss.android.ugc.aweme.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.services.UserService;
import com.ss.android.ugc.aweme.services.external.ui.EditConfig;
import com.ss.android.ugc.aweme.services.external.ui.VideoMedia;
import com.ss.android.ugc.aweme.shortvideo.edit.LivePublishModel;
import java.util.UUID;
import com.ss.android.ugc.aweme.services.external.ui.PublishConfig;

/**
 * The jump from outside into the tools with a finished video: a video with an id (a reviewed one)
 * goes straight to publish ({@link ReviewPublishLoader}), any other to the editor
 * ({@link EditLoader}), as a live highlight when it comes from a live room. It
 * shows nothing and closes once the page is started.
 */
public class PublishVideoJumpActivity extends Activity {
    /**
     * Each field is the intent extra of the same meaning, null when the extra is absent; the
     * loaders read them directly.
     */
    public String videoPath;
    public String videoId;
    public String musicId;
    public String challenge;
    public String roomId;
    public long liveTime;
    public String fragmentId;
    public String shoppingExtras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        videoPath = intent.getStringExtra("video_path");
        videoId = intent.getStringExtra("video_id");
        musicId = intent.getStringExtra("music_id");
        challenge = intent.getStringExtra("challenge");
        roomId = intent.getStringExtra("room_id");
        // A missing live_time extra leaves 0.
        liveTime = intent.getLongExtra("live_time", 0L);
        fragmentId = intent.getStringExtra("fragment_id");
        shoppingExtras = intent.getStringExtra("shopping_extras");
        // The time handed to onLoad covers creating the service and the loader: a start of 1000
        // and a call at 1003 pass 3.
        long start = SystemClock.uptimeMillis();
        // The tools' services load in this process at once.
        AsyncAVService service = new AsyncAVService();
        // TextUtils.isEmpty treats null and "" alike, so both send the video to the editor; any
        // other id goes to publish.
        IExternalService.AsyncServiceLoader loader = TextUtils.isEmpty(videoId)
                ? new EditLoader(this) : new ReviewPublishLoader(this);
        loader.onLoad(service, SystemClock.uptimeMillis() - start);
        // Runs right after onLoad, whichever loader ran.
        finish();
    }

    /** The video was cut from a live room. */
    public boolean isFromLive() {
        // A null or empty room id counts as not from live, so the live fields are then ignored.
        return !TextUtils.isEmpty(roomId);
    }

    /** The activity the editor is started on: this one, as nothing hosts it here. */
    public Activity getHostActivity() {
        return this;
    }

    static final class EditLoader implements IExternalService.AsyncServiceLoader {
       public static ChangeQuickRedirect quickRedirect;
       final PublishVideoJumpActivity activity;

       EditLoader(PublishVideoJumpActivity activity) {
          this.activity = activity;
       }

       public final void onLoad(AsyncAVService service, long time) {
          // Robust hot-patch hook: a loaded patch replaces this body
          if (!PatchProxy.proxy(new Object[]{service, Long.valueOf(time)}, this, quickRedirect, false, 54044).isSupported) {
             Bundle extras = new Bundle();
             String shootWay;
             // Only a live video gets the model and extras; the shoot way tells the editor it is a
             // live highlight.
             if (this.activity.isFromLive()) {
                LivePublishModel publishModel = new LivePublishModel();
                publishModel.setType("live_highlight");
                publishModel.setTime(this.activity.liveTime);
                publishModel.setRoomId(this.activity.roomId);
                publishModel.setSelfVideo(Boolean.valueOf(true));
                // The author is the user signed in at the time of the jump.
                publishModel.setAuthor(((IUserService)UserService.createIUserServicebyMonsterPlugin(false)).getCurrentUser());
                publishModel.setFilePath(this.activity.videoPath);
                publishModel.setFragmentId(this.activity.fragmentId);
                publishModel.setShoppingExtras(this.activity.shoppingExtras);
                // The model travels as a Serializable under live_publish_model, alongside a
                // live-entry flag and its type as content_type.
                extras.putSerializable("live_publish_model", publishModel);
                extras.putBoolean("extra_enter_from_live", true);
                extras.putString("content_type", publishModel.getType());
                shootWay = "live_highlight";
             } else {
                // Outside the live case the shoot way is empty and the extras bundle stays empty.
                shootWay = "";
             }

             // The media always carries the bundle, empty or not.
             VideoMedia media = new VideoMedia(this.activity.videoPath);
             media.setExtraBundle(extras);
             // A new random creation id is made on each jump.
             EditConfig config = (new EditConfig.Builder()).mediaInfo(media).creationId(UUID.randomUUID().toString()).shootWay(shootWay).build();
             service.uiService().editService().startEdit(this.activity.getHostActivity(), config);
          }
       }
    }

    static final class ReviewPublishLoader implements IExternalService.AsyncServiceLoader {
       public static ChangeQuickRedirect quickRedirect;
       final PublishVideoJumpActivity activity;

       ReviewPublishLoader(PublishVideoJumpActivity activity) {
          this.activity = activity;
       }

       public final void onLoad(AsyncAVService service, long time) {
          // Robust hot-patch hook: a loaded patch replaces this body
          if (!PatchProxy.proxy(new Object[]{service, Long.valueOf(time)}, this, quickRedirect, false, 54045).isSupported) {
             // A reviewed video publishes with the fixed shoot way review_video and fast publish
             // on; music id, challenge and path may be null when their extras were missing.
             PublishConfig config = (new PublishConfig.Builder()).videoId(this.activity.videoId).shootWay("review_video").creationId(UUID.randomUUID().toString()).musicId(this.activity.musicId).challenge(this.activity.challenge).videoPath(this.activity.videoPath).fastPublish(true).build();
             service.uiService().publishService().startPublish(this.activity, config);
          }
       }
    }
}
