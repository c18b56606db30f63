/*
 * Checks that editing a live room's record starts the publish edit activity from the application.
 * The extras come from the record, the publish model and the arguments: shoot way, content type,
 * the enter-from-live flag and the nickname. The intent is read back from the application's
 * shadow, because the application is the context passed in.
 */
package com.ss.android.ugc.aweme.live.livehostimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.bytedance.android.live.base.model.record.LiveRecordInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.LivePublishModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A live room's record opens the editor with the publish model and the way it was shot. */
@RunWith(RobolectricTestRunner.class)
public class LiveHostActionImplTest {
    @Test
    public void aReplayRecordOpensTheEditorAsABackRecord() {
        Application app = RuntimeEnvironment.getApplication();
        LiveRecordInfo room = new LiveRecordInfo();
        room.videoPath = "/sdcard/live.mp4";
        // With record type 2, the expected shoot way is "live_back_record".
        room.recordType = 2;
        LivePublishModel model = new LivePublishModel();
        // The model's type becomes the intent's "content_type" extra.
        model.setType("live_record");

        // The last two arguments are a nickname and "42". Only the nickname is checked on the
        // intent.
        new LiveHostActionImpl().editLiveRecord(app, room, model, "nick", "42");

        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(VEVideoPublishEditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("live_back_record", intent.getStringExtra("shoot_way"));
        assertEquals("live_record", intent.getStringExtra("content_type"));
        assertTrue(intent.getBooleanExtra("extra_enter_from_live", false));
        assertEquals("nick", intent.getStringExtra("nickname"));
    }
}
