/*
 * Sets remote values through SettingsManager and category arrays through the AppServices settings,
 * then checks the video size and bitrate that RecordConfig derives from them. SettingsManager is
 * cleared after each test, so values do not carry over between tests.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.port.`in`.AppServices
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The record size and bitrate: a category entry at the served index wins over the plain setting. */
@RunWith(RobolectricTestRunner::class)
class RecordConfigTest {

    @Before
    fun setUp() {
        AppServices.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun clear() {
        SettingsManager.getInstance().clear()
    }

    @Test
    fun categoryEntryWinsUnlessMissingOrMalformed() {
        SettingsManager.getInstance().setValue("video_size", "720x1280")
        // The category array is stored as JSON text. With no video_size_index set, entry 0,
        // "1080x1920", is used and split into 1080 and 1920.
        AppServices.getInstance().settings.setString(BeautySettings.PropertyKey.VideoSizeCategory, "[\"1080x1920\",\"1080\"]")
        assertArrayEquals(intArrayOf(1080, 1920), RecordConfig.getVideoSize())
        // The text form joins width and height with an asterisk.
        assertEquals("1080*1920", RecordConfig.getVideoSizeText())
        SettingsManager.getInstance().setValue("video_size_index", 1)
        // Index 1 picks "1080", which has no second dimension, so the plain setting 720x1280 is
        // used instead.
        assertArrayEquals(intArrayOf(720, 1280), RecordConfig.getVideoSize())
        SettingsManager.getInstance().setValue("video_size_index", 2)
        // Index 2 is past the end of the two-entry array, so the plain setting applies again.
        assertArrayEquals(intArrayOf(720, 1280), RecordConfig.getVideoSize())
    }

    @Test
    fun zeroBitrateEntryKeepsTheSetting() {
        SettingsManager.getInstance().setValue("video_bitrate", 3.5f)
        AppServices.getInstance().settings.setString(BeautySettings.PropertyKey.RecordBitrateCategory, "[0, 6.0]")
        // With no index set, entry 0 is 0, and a zero entry falls back to the video_bitrate value
        // of 3.5.
        assertEquals(3.5f, RecordConfig.getRecordBitrate(), 0f)
        SettingsManager.getInstance().setValue("record_bitrate_category_index", 1)
        // Index 1 picks 6.0, which overrides the plain setting.
        assertEquals(6.0f, RecordConfig.getRecordBitrate(), 0f)
    }
}
