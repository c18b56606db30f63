package com.ss.android.ugc.aweme.shortvideo.cut;

import static org.junit.Assert.assertEquals;

import com.bytedance.ies.abmock.ABMockManager;
import com.bytedance.ies.abmock.SettingsManager;

import org.junit.After;
import org.junit.Test;

/** The resolution that fast import (no re-encode) of a picked video is allowed up to. */
public class FastImportResolutionTest {

    @After
    public void clear() {
        ABMockManager.getInstance().clear();
        SettingsManager.getInstance().clear();
    }

    private static String resolutionFor(String limit, int enable1080p) {
        ABMockManager.getInstance().setValue("fast_import_resolution_limit", limit);
        SettingsManager.getInstance().setValue("enable_1080p_fast_import", enable1080p);
        return FastImportResolution.getResolution();
    }

    @Test
    public void limitIsCheckedAndCappedWithout1080p() {
        assertEquals("720*1280", resolutionFor("720*1280", 0));
        // A malformed limit falls back to the default.
        assertEquals("720*1280", resolutionFor("720x1280", 1));
        // 1080p limits stand only while 1080p fast import is on; "1100*" has no height part.
        assertEquals("720*1280", resolutionFor("1080*1920", 0));
        assertEquals("1080*1920", resolutionFor("1080*1920", 1));
        assertEquals("720*1280", resolutionFor("1100*", 0));
        assertEquals("1100*", resolutionFor("1100*", 1));
    }
}
