package com.ss.android.ugc.aweme.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.IExternalService;

/**
 * The jump from outside into the tools with a finished video: a video with an id (a reviewed one)
 * goes straight to publish ({@code PublishVideoJumpActivity$4}), any other to the editor
 * ({@code PublishVideoJumpActivity$3}), as a live highlight when it comes from a live room. It
 * shows nothing and closes once the page is started.
 */
public class PublishVideoJumpActivity extends Activity {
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
        liveTime = intent.getLongExtra("live_time", 0L);
        fragmentId = intent.getStringExtra("fragment_id");
        shoppingExtras = intent.getStringExtra("shopping_extras");
        long start = SystemClock.uptimeMillis();
        // The tools' services load in this process at once.
        AsyncAVService service = new AsyncAVService();
        IExternalService.AsyncServiceLoader loader = TextUtils.isEmpty(videoId)
                ? new PublishVideoJumpActivity$3(this) : new PublishVideoJumpActivity$4(this);
        loader.onLoad(service, SystemClock.uptimeMillis() - start);
        finish();
    }

    /** The video was cut from a live room. */
    public boolean isFromLive() {
        return !TextUtils.isEmpty(roomId);
    }

    /** The activity the editor is started on: this one, as nothing hosts it here. */
    public Activity getHostActivity() {
        return this;
    }
}
