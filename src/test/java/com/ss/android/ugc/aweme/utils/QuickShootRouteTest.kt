/*
 * Checks isQuickShootAllowed against ShortVideoContext sessions built with a chosen shoot way,
 * shoot mode and special-shoot flag. ABMockManager supplies the experiment values. The quick-shoot
 * switch is turned on once for the whole class and cleared after it. The forced split-landing
 * value is reset to false after every test, so one test's setting cannot leak into the next.
 */
package com.ss.android.ugc.aweme.utils

import com.bytedance.ies.abmock.ABMockManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * With quick shoot enabled, a session is routed to quick shoot by its shoot way: special shoots
 * only in mode 15, fast ways always, and entries forced onto the split page never.
 */
class QuickShootRouteTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun enableQuickShoot() = ABMockManager.getInstance().setValue("enable_story_tab_in_recorder", true)

        @AfterClass
        @JvmStatic
        fun forgetValues() = ABMockManager.getInstance().clear()
    }

    @After
    fun forgetForcedSplit() = ABMockManager.getInstance().setValue("default_landing_split_shoot", false)

    /**
     * Defaults to mode 0 and not special, so each test sets only the field it checks.
     */
    private fun session(way: String, mode: Int = 0, special: Boolean = false) = ShortVideoContext().apply {
        shootWay = way
        shootMode = mode
        isSpecialShoot = special
    }

    @Test
    fun specialShootGoesToQuickShootOnlyInMode15() {
        assertTrue(isQuickShootAllowed(session("publish_page", mode = 15, special = true)))
        // The same special flag on a fast shoot way with mode 0 is refused, so for special shoots
        // the mode decides rather than the way.
        assertFalse(isQuickShootAllowed(session("fast_shoot_label", mode = 0, special = true)))
    }

    @Test
    fun fastShootWayGoesToQuickShootAndOtherWaysDoNot() {
        assertTrue(isQuickShootAllowed(session("fast_shoot_label")))
        assertFalse(isQuickShootAllowed(session("publish_page")))
    }

    @Test
    fun forcedSplitLandingKeepsChallengeEntriesOffQuickShoot() {
        ABMockManager.getInstance().setValue("default_landing_split_shoot", true)
        assertFalse(isQuickShootAllowed(session("challenge")))
        assertTrue(isQuickShootAllowed(session("fast_shoot_label")))
    }
}
