package com.ss.android.ugc.aweme.shortvideo.util2;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Times the steps of a traced operation (switching the camera, stopping a recording, ...): start
 * marks the beginning under the operation's key, each step and the end write the time since then
 * to the log, and the end forgets the key. A step or end without a start is timed from 0.
 */
public final class PerfTracer {
    private static final PerfTracer INSTANCE = new PerfTracer();

    private final Map<String, Long> starts = new HashMap<>();

    private PerfTracer() {
    }

    public static PerfTracer getInstance() {
        return INSTANCE;
    }

    public synchronized void start(String key, String step) {
        starts.put(key, SystemClock.elapsedRealtime());
        LogUtils.logDebug("perf " + key + " " + step + " start");
    }

    public synchronized void step(String key, String step) {
        Long start = starts.get(key);
        long elapsed = start == null ? 0L : SystemClock.elapsedRealtime() - start;
        LogUtils.logDebug("perf " + key + " " + step + " " + elapsed + "ms");
    }

    public synchronized void end(String key, String step) {
        step(key, step);
        starts.remove(key);
    }
}
