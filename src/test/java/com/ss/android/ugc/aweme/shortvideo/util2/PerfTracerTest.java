/*
 * Drives the PerfTracer singleton with ShadowSystemClock, so elapsed times are exact, and reads
 * its lines back from ShadowLog under the Tools-Client tag. Each line reads "perf", then the key,
 * then the step, then the elapsed milliseconds with an "ms" suffix.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/** A traced operation's steps are logged with the time since it started; its end forgets it. */
@RunWith(RobolectricTestRunner.class)
public class PerfTracerTest {
    /**
     * Keeps only the perf lines and drops anything else logged under the same tag.
     */
    private static List<String> perfLogs() {
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tools-Client")) {
            if (item.msg.startsWith("perf ")) {
                logs.add(item.msg);
            }
        }
        return logs;
    }

    @Test
    public void stepsAreTimedFromTheStartUntilTheEnd() {
        PerfTracer tracer = PerfTracer.getInstance();
        ShadowLog.clear();
        tracer.start("av_video_stop_record", "stopRecordAsync");
        // The 120 ms between start and end gives the "120ms" in the end line.
        ShadowSystemClock.advanceBy(Duration.ofMillis(120));
        tracer.end("av_video_stop_record", "stopRecordAsync#callback");
        ShadowSystemClock.advanceBy(Duration.ofMillis(30));
        // This step comes 30 ms after the end; it reports 0ms rather than 150ms, because no start
        // time is kept for the key.
        tracer.step("av_video_stop_record", "late");

        List<String> logs = perfLogs();
        assertTrue(logs.toString(), logs.contains("perf av_video_stop_record stopRecordAsync#callback 120ms"));
        // the end forgot the start
        assertTrue(logs.toString(), logs.contains("perf av_video_stop_record late 0ms"));
    }
}
