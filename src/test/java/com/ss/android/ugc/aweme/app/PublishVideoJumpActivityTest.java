package com.ss.android.ugc.aweme.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.shortvideo.edit.LivePublishModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The jump opens the editor on a live highlight, and a reviewed video (one with an id) straight on publish. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestShortVideoApplication.class)
public class PublishVideoJumpActivityTest {
    private Intent jump(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishVideoJumpActivity.class).putExtras(extras);
        PublishVideoJumpActivity activity = Robolectric.buildActivity(PublishVideoJumpActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aLiveHighlightOpensTheEditorAsOne() {
        Intent started = jump(new Intent().putExtra("video_path", "/sdcard/live.mp4").putExtra("room_id", "42").putExtra("live_time", 7L));
        assertEquals(VEVideoPublishEditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("live_highlight", started.getStringExtra("shoot_way"));
        LivePublishModel model = (LivePublishModel) started.getSerializableExtra("live_publish_model");
        assertEquals("42", model.getRoomId());
        assertEquals(7L, model.getTime());
        assertEquals("/sdcard/live.mp4", model.getFilePath());
    }

    @Test
    public void aReviewedVideoGoesStraightToPublish() {
        Intent started = jump(new Intent().putExtra("video_path", "/sdcard/r.mp4").putExtra("video_id", "v1"));
        assertEquals(VideoPublishActivity.class.getName(), started.getComponent().getClassName());
        EditSession session = (EditSession) started.getSerializableExtra("args");
        assertEquals("review_video", session.mShootWay);
        assertEquals("/sdcard/r.mp4", session.videoPath);
        assertTrue(started.getBooleanExtra("fast_publish", false));
    }
}
