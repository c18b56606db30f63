package com.ss.android.ugc.aweme.shortvideo.cut

import com.bytedance.ies.abmock.SettingsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The import's length limit: one minute unless long video is allowed, by setting or by hand. */
class LongVideoThreshold2Test {

    @After
    fun reset() {
        SettingsManager.getInstance().clear()
        LongVideoThreshold2.longVideoAllowed = false
    }

    @Test
    fun oneMinuteUnlessLongVideoIsAllowed() {
        SettingsManager.getInstance().setValue("long_video_threshold", 900000)
        assertEquals(60000L, LongVideoThreshold2.getLongVideoThreshold())

        SettingsManager.getInstance().setValue("use_max_include_time", true)
        assertEquals(900000L, LongVideoThreshold2.getLongVideoThreshold())

        SettingsManager.getInstance().setValue("use_max_include_time", false)
        LongVideoThreshold2.longVideoAllowed = true
        assertEquals(900000L, LongVideoThreshold2.getLongVideoThreshold())
    }
}
