/*
 * Checks that EventLogger writes each event as one line under its TAG in the Android log, read
 * here through ShadowLog. The asserted format is the event name, a space, then the parameters in
 * braces as key=value; a null value prints as nothing after the equals sign. A click adds its
 * label. AnalyticsLogger.logStatus writes to the same tag and adds its code as status.
 */
package com.ss.android.ugc.aweme.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.base.AnalyticsLogger;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Event logging is local: events with their parameters go to the Android log.
 */
@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    @Before
    public void clearLog() {
        // The shadow log is cleared before each test so lastEventLine never reads an event left by
        // a previous test.
        ShadowLog.clear();
    }

    private static String lastEventLine() {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(EventLogger.TAG);
        assertTrue("no event logged", !items.isEmpty());
        // The newest entry under the tag is the one the call just made. An empty list fails the
        // assertion above with "no event logged".
        return items.get(items.size() - 1).msg;
    }

    @Test
    public void eventGoesToTheLogWithItsParameters() {
        EventLogger.onEvent("publish_retry", EventMapBuilder.newBuilder()
                .appendParam("action_type", "cancel").appendParam("scene_id", 1004).params);
        String line = lastEventLine();
        // Only startsWith and contains are used, because the order of parameters inside the braces
        // is not asserted.
        assertTrue(line, line.startsWith("publish_retry {"));
        assertTrue(line, line.contains("action_type=cancel"));
        assertTrue(line, line.contains("scene_id=1004"));
    }

    @Test
    public void clickIsLoggedWithItsLabel() {
        EventLogger.onEvent(MobClick.obtain().setEventName("back_to_edit").setLabelName("edit_page"));
        // A click with only a label prints exactly one parameter, label.
        assertEquals("back_to_edit {label=edit_page}", lastEventLine());
    }

    @Test
    public void nullParameterIsLoggedEmpty() {
        EventLogger.onEvent("x", EventMapBuilder.create().put("creation_id", null).params);
        assertEquals("x {creation_id=}", lastEventLine());
    }

    @Test
    public void monitoringStatusGoesThroughTheAnalyticsLoggerWithItsCode() throws Exception {
        AnalyticsLogger.logStatus("moment_template_import_error_state", 1,
                new JSONObject().put("error_message", "timeout"));
        String line = lastEventLine();
        assertTrue(line, line.startsWith("moment_template_import_error_state {"));
        assertTrue(line, line.contains("status=1"));
        assertTrue(line, line.contains("error_message=timeout"));
    }
}
