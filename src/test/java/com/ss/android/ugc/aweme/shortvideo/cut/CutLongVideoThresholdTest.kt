/*
 * Checks CutLongVideoThreshold.getLongVideoThreshold. It returns 60000 ms by default and the
 * served long_video_threshold, here 900000, once long video is allowed, either through the
 * use_max_include_time setting or through the static longVideoAllowed flag.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import com.bytedance.ies.abmock.SettingsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The import's length limit: one minute unless long video is allowed, by setting or by hand. */
class CutLongVideoThresholdTest {

    @After
    fun reset() {
        SettingsManager.getInstance().clear()
        // longVideoAllowed is static, so it is put back to false after the test, together with
        // clearing the settings.
        CutLongVideoThreshold.longVideoAllowed = false
    }

    @Test
    fun oneMinuteUnlessLongVideoIsAllowed() {
        SettingsManager.getInstance().setValue("long_video_threshold", 900000)
        // The served 900000 alone is not used: without permission for long video the limit stays
        // at 60000.
        assertEquals(60000L, CutLongVideoThreshold.getLongVideoThreshold())

        SettingsManager.getInstance().setValue("use_max_include_time", true)
        assertEquals(900000L, CutLongVideoThreshold.getLongVideoThreshold())

        SettingsManager.getInstance().setValue("use_max_include_time", false)
        CutLongVideoThreshold.longVideoAllowed = true
        // With the setting back to false, the static flag alone is enough to bring the 900000
        // limit back.
        assertEquals(900000L, CutLongVideoThreshold.getLongVideoThreshold())
    }
}
