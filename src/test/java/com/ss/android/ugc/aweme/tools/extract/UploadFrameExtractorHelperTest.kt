/*
 * Builds an EditSession with a WAV path and cut-same data of two segments on one clip file, then
 * calls buildFrameCountJson three times. With settings cleared it returns null. With
 * enable_upload_frame_check_data and upload_original_audio_track both on, it reports a type 1
 * entry of 6 files and a type 2 entry of 1. Once the clip file is deleted, only the type 2 entry
 * remains. tearDown clears the settings so the switches set here reach no other test.
 */
package com.ss.android.ugc.aweme.tools.extract

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.model.CutSameEditData
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UploadFrameExtractorHelperTest {
    @After
    fun tearDown() = SettingsManager.getInstance().clear()

    @Test
    fun aCutSameUploadCountsItsClipsFramesAndItsOriginalSound() {
        val app = RuntimeEnvironment.getApplication()
        // The clip is written so it exists on disk; deleting it later drops the type 1 entry.
        val clip = File(app.cacheDir, "clip.mp4").apply { writeText("video") }
        val session = EditSession().apply {
            // The WAV file is never written, yet the type 2 entry still counts 1 file.
            mWavFile = File(app.cacheDir, "shoot.wav").path
            cutSameEditData = CutSameEditData(listOf(
                EditVideoSegment(clip.path, null, VideoFileInfo(720, 1280, 9000, 30), VideoCutInfo(1000, 3400, 1f, 0)),
                EditVideoSegment(clip.path, null, VideoFileInfo(720, 1280, 1000, 30))))
        }
        // With neither setting set, no JSON is built at all.
        assertNull(UploadFrameExtractorHelper.buildFrameCountJson(app, session))

        SettingsManager.getInstance().setValue("enable_upload_frame_check_data", true)
        SettingsManager.getInstance().setValue("upload_original_audio_track", true)
        assertEquals("""[{"type":1,"file_count":6},{"type":2,"file_count":1}]""",
            UploadFrameExtractorHelper.buildFrameCountJson(app, session))

        clip.delete()
        // With the clip gone, the output keeps only the entry for the sound.
        assertEquals("""[{"type":2,"file_count":1}]""", UploadFrameExtractorHelper.buildFrameCountJson(app, session))
    }
}
