/*
 * Checks LogUtils through Robolectric's ShadowLog, which captures android.util.Log calls with
 * their tag, level and message. One test counts where a single warning lands, by tag. The other
 * checks how getStackTraceText renders a throwable, including null and a throwable whose cause is
 * an UnknownHostException.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.UnknownHostException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

    @Test
    public void aLevelGoesToTheAppLogTheToolsLogAndTheToolsCategory() {
        // Clearing first keeps earlier log lines out of the exact counts below.
        ShadowLog.clear();
        LogUtils.logWarning("wave missing");
        int toolsClient = 0;
        int toolsCategory = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Type 5 is android.util.Log.WARN.
            if ("wave missing".equals(item.msg) && item.type == 5) {
                if ("Tools-Client".equals(item.tag)) {
                    toolsClient++;
                } else if ("TOOLS".equals(item.tag)) {
                    toolsCategory++;
                }
            }
        }
        // One logWarning call yields two lines tagged Tools-Client and one tagged TOOLS.
        assertEquals(2, toolsClient);
        assertEquals(1, toolsCategory);
    }

    @Test
    public void anUnknownHostAnywhereInTheChainIsLoggedByNameOnly() {
        Throwable wrapped = new RuntimeException("upload", new UnknownHostException("no.such.host"));
        // The UnknownHostException is only the cause, yet the text is just its simple class name,
        // with no message or trace.
        assertEquals("UnknownHostException", LogUtils.getStackTraceText(wrapped));
        assertEquals("", LogUtils.getStackTraceText(null));
        assertTrue(LogUtils.getStackTraceText(new IllegalStateException("bad")).contains("IllegalStateException: bad"));
    }
}
