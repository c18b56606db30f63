/*
 * Tests PublishVideoJumpActivity as a router. jump starts it with the given extras, expects it to
 * finish during onCreate and returns the intent it started. A live highlight, given room_id and
 * live_time, goes to VEVideoPublishEditActivity with a LivePublishModel. A video given video_id
 * goes to VideoPublishActivity with a review_video EditSession. Pressing publish there must create
 * a task whose config carries the jump's ids, and must upload the source file's own bytes.
 */
package com.ss.android.ugc.aweme.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ss.android.ugc.aweme.services.external.ui.PublishConfig;
import com.ss.android.ugc.aweme.shortvideo.PublishManager;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.shortvideo.edit.LivePublishModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishActivity;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishActivityTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The jump opens the editor on a live highlight, and a reviewed video (one with an id) straight on publish. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestShortVideoApplication.class)
public class PublishVideoJumpActivityTest {
    /**
     * Gives each test its own directory for the upload output and the source video, removed after
     * the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Intent jump(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishVideoJumpActivity.class).putExtras(extras);
        PublishVideoJumpActivity activity = Robolectric.buildActivity(PublishVideoJumpActivity.class, intent).create().get();
        // Only create is run, so the activity must choose, start its target and finish within
        // onCreate.
        assertTrue(activity.isFinishing());
        // Returns and consumes the next intent the activity started, or null when it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aLiveHighlightOpensTheEditorAsOne() {
        // No video_id is passed, and the assertions expect the editor with shoot_way
        // live_highlight and a model built from these three extras.
        Intent started = jump(new Intent().putExtra("video_path", "/sdcard/live.mp4").putExtra("room_id", "42").putExtra("live_time", 7L));
        assertEquals(VEVideoPublishEditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("live_highlight", started.getStringExtra("shoot_way"));
        LivePublishModel model = (LivePublishModel) started.getSerializableExtra("live_publish_model");
        assertEquals("42", model.getRoomId());
        assertEquals(7L, model.getTime());
        assertEquals("/sdcard/live.mp4", model.getFilePath());
    }

    @Test
    public void aReviewedVideoGoesStraightToPublishAndPublishesWithItsConfig() throws Exception {
        // Points the ttuploader.dir property at a fresh temporary folder before anything
        // publishes.
        System.setProperty("ttuploader.dir", folder.newFolder("uploads").getPath());
        File video = folder.newFile("r.mp4");
        // The two distinct bytes let the last assertion show that the uploaded file holds this
        // video's content.
        Files.write(video.toPath(), new byte[]{5, 6});
        Intent started = jump(new Intent().putExtra("video_path", video.getPath()).putExtra("video_id", "v1")
                .putExtra("music_id", "m1").putExtra("challenge", "ch1"));
        assertEquals(VideoPublishActivity.class.getName(), started.getComponent().getClassName());
        EditSession session = (EditSession) started.getSerializableExtra("args");
        assertEquals("review_video", session.mShootWay);
        assertEquals(video.getPath(), session.videoPath);

        // Published, the task carries the jump's config, and the reviewed video itself goes up.
        PublishManager.inst().setCurrentTask(null);
        // The current task was cleared just above, so the task read after the click can only be
        // the one this publish created.
        VideoPublishActivity page = Robolectric.buildActivity(VideoPublishActivity.class, started).setup().get();
        page.fragment.publishButton.performClick();
        PublishConfig config = PublishManager.inst().getCurrentTask().getConfig();
        assertEquals("v1", config.videoId);
        assertEquals("m1", config.musicId);
        assertEquals("ch1", config.challenge);
        assertEquals(video.getPath(), config.videoPath);
        assertTrue(config.fastPublish);
        assertArrayEquals(new byte[]{5, 6}, Files.readAllBytes(VideoPublishActivityTest.uploaded().toPath()));
        // PublishManager.inst() is shared across the process, so the task is cleared again and not
        // left for other tests.
        PublishManager.inst().setCurrentTask(null);
    }
}
