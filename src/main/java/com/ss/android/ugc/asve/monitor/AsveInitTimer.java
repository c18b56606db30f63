package com.ss.android.ugc.asve.monitor;

/**
 * When the recorder's init began (ms, the class's load when nothing set it), and whether the
 * recorder runs in the sandbox process (it does not here).
 */
public final class AsveInitTimer {
    public static long startTime = System.currentTimeMillis();
    public static boolean sandboxMode;

    private AsveInitTimer() {
    }
}
