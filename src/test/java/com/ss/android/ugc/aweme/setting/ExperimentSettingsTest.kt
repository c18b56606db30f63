/*
 * Reads experiment and setting flags through ABMockManager and SettingsManager. The first test
 * sees the flags with nothing served. The second serves a group and a setting, then reads which
 * branch each flag reports.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.SettingsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Experiments and settings read through the settings stand-in: their declared defaults, and the
 * groups that a served value selects.
 */
class ExperimentSettingsTest {

    @After
    fun clear() {
        // Both managers hold process-wide values, so both are cleared after each test to keep
        // values served in one test out of the next.
        ABMockManager.getInstance().clear()
        SettingsManager.getInstance().clear()
    }

    @Test
    fun defaultsLeaveTheExperimentsOff() {
        assertTrue(RemoveCutPageAB.notEnable())
        assertFalse(RemoveCutPageAB.enableFastImport())
        assertTrue(RecordDraftDBLog.isEnabled())
        // With nothing served, the cut-page removal reports off, the draft log reports on, and the
        // maximum default time selection reports off.
        assertFalse(MaximumDefaultTimeSelection.isEnabled())
    }

    @Test
    fun servedGroupSelectsItsBranch() {
        // When SUPPORT_NON_FAST_IMPORT is served, the non-fast branch is on and the fast and
        // not-enabled checks are both false.
        ABMockManager.getInstance().setValue("enable_remove_trimming_screen", RemoveCutPageAB.SUPPORT_NON_FAST_IMPORT)
        assertTrue(RemoveCutPageAB.enableNonFastImport())
        assertFalse(RemoveCutPageAB.enableFastImport())
        assertFalse(RemoveCutPageAB.notEnable())

        SettingsManager.getInstance().setValue("record_draft_db_log", false)
        // A served false overrides the true default that the first test reads.
        assertEquals(false, RecordDraftDBLog.isEnabled())
    }
}
