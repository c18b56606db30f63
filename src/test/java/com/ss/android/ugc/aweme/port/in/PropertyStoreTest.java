/*
 * Writes a boolean, an int and a string through AppContextHolder.shared and reads each back
 * through the AppServices accessors. Before any write, the test checks that the boolean reads
 * false and the string reads empty.
 */
package com.ss.android.ugc.aweme.port.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.app.TestShortVideoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The stored properties: one store under getSettings, getPropertyStore and AppContextHolder.shared,
 * keyed by the key's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestShortVideoApplication.class)
public class PropertyStoreTest {
    enum Key { DurationMode, RecordUseSuccessCameraType, VideoSizeCategory }

    @Test
    public void aValueSetUnderOneNameIsReadUnderTheOthers() {
        // These are the values read when nothing is stored yet: false for a boolean and an empty
        // string for a string.
        assertFalse(AppServices.getInstance().getPropertyStore().getBoolean(Key.DurationMode));
        assertEquals("", AppServices.getInstance().getSettings().getStringProperty(Key.VideoSizeCategory));

        AppContextHolder.shared.setBoolean(Key.DurationMode, true);
        AppContextHolder.shared.setInt(Key.RecordUseSuccessCameraType, 1);
        // The string is stored as given, including its JSON brackets and quotes, and must read
        // back unchanged.
        AppContextHolder.shared.setString(Key.VideoSizeCategory, "[\"720x1280\"]");

        assertTrue(AppServices.getInstance().getPropertyStore().getBoolean(Key.DurationMode));
        assertTrue(AppServices.instance().settings().getBooleanProperty(Key.DurationMode));
        assertEquals(1, AppServices.getInstance().getSettings().getIntProperty(Key.RecordUseSuccessCameraType));
        assertEquals("[\"720x1280\"]", AppServices.getInstance().getSettings().getStringProperty(Key.VideoSizeCategory));
        // hasValue reports the key as present once setString has stored a value under it.
        assertTrue(AppContextHolder.shared.hasValue(Key.VideoSizeCategory));
    }
}
