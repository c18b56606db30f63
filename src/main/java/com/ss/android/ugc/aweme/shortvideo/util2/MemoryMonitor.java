package com.ss.android.ugc.aweme.shortvideo.util2;

import android.os.Debug;

/**
 * The memory this process uses: getInstance() samples its total PSS (proportional set size, in
 * kB) so that callers read the current figure.
 */
public final class MemoryMonitor {
    private static final MemoryMonitor INSTANCE = new MemoryMonitor();

    public long totalPss;

    private MemoryMonitor() {
    }

    public static MemoryMonitor getInstance() {
        INSTANCE.totalPss = Debug.getPss();
        return INSTANCE;
    }
}
