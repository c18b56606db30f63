/*
 * Checks the hot-spot experiment switches read through ABMockManager. With nothing set, every
 * switch reads off and the group-guide delay is -1. The group-guide value 1 maps to 1000 ms and 2
 * maps to 5000 ms. Any other value gives -1 but still counts as enabled.
 */
package com.ss.android.ugc.aweme.discover.hotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.ies.abmock.ABMockManager;

import org.junit.After;
import org.junit.Test;

/** The hot-spot page's experiment switches: defaults off, and the group guide's delay mapping. */
public class HotSpotAbConfigTest {

    @After
    public void clear() {
        // The mock store is one shared instance, so clearing it after each test keeps a value set
        // in one test from leaking into the next.
        ABMockManager.getInstance().clear();
    }

    @Test
    public void everythingIsOffByDefault() {
        assertFalse(HotSpotAbConfig.INSTANCE.isGroupGuideEnabled());
        assertFalse(HotSpotAbConfig.INSTANCE.isCustomerBillboardEnabled());
        assertEquals(0, HotSpotAbConfig.INSTANCE.getHotSpotMaskMode());
        assertEquals(-1L, HotSpotAbConfig.INSTANCE.getGroupGuideDelay());
    }

    @Test
    public void onlyValuesOneAndTwoOfTheGroupGuideGiveADelay() {
        ABMockManager.getInstance().setValue("enable_hotspot_group_guide", 1);
        assertEquals(1000L, HotSpotAbConfig.INSTANCE.getGroupGuideDelay());
        ABMockManager.getInstance().setValue("enable_hotspot_group_guide", 2);
        assertEquals(5000L, HotSpotAbConfig.INSTANCE.getGroupGuideDelay());
        ABMockManager.getInstance().setValue("enable_hotspot_group_guide", 3);
        assertTrue(HotSpotAbConfig.INSTANCE.isGroupGuideEnabled());
        assertEquals(-1L, HotSpotAbConfig.INSTANCE.getGroupGuideDelay());
    }
}
