/*
 * Builds EditSession values with only the length in milliseconds, the upload flag and the shoot
 * mode set. It asks LongVideoChecker.isOverLimit about them, with and without the
 * studio_enable_shoot_3min setting switched on through ABMockManager. The limit falls between
 * 60999 and 61000 ms.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.ies.abmock.ABMockManager;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import org.junit.After;
import org.junit.Test;

/** Which edits count as long videos (61 s and more) when they are published. */
public class LongVideoCheckerTest {
    private static EditSession edit(long length, boolean uploaded, int shootMode) {
        EditSession session = new EditSession();
        session.videoLength = length;
        session.isUploadVideo = uploaded;
        session.mShootMode = shootMode;
        return session;
    }

    @After
    public void clearSettings() {
        // Clears the settings after each test, so the switch turned on in one test does not reach
        // the other.
        ABMockManager.getInstance().clear();
    }

    @Test
    public void withoutThreeMinuteShootingOnlyUploadsCount() {
        assertTrue(LongVideoChecker.Companion.isOverLimit(edit(61000, true, 0)));
        assertFalse(LongVideoChecker.Companion.isOverLimit(edit(60999, true, 0)));
        // Without the switch, a 90000 ms edit that was not uploaded is under the limit, while an
        // uploaded 61000 ms edit is over it.
        assertFalse(LongVideoChecker.Companion.isOverLimit(edit(90000, false, 0)));
        // shoot mode 14 counts whatever the source
        assertTrue(LongVideoChecker.Companion.isOverLimit(edit(90000, false, 14)));
    }

    @Test
    public void withThreeMinuteShootingEveryLongEditCounts() {
        // With the switch on, the upload flag no longer matters: a 61000 ms edit that was not
        // uploaded is over the limit.
        ABMockManager.getInstance().setValue("studio_enable_shoot_3min", true);
        assertTrue(LongVideoChecker.Companion.isOverLimit(edit(61000, false, 0)));
        assertFalse(LongVideoChecker.Companion.isOverLimit(edit(60999, false, 0)));
    }
}
