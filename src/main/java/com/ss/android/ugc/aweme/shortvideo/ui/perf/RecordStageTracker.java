/*
 * Keeps, in static fields, the record page's last stage and its wall-clock time; mark sets both.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.perf;

import com.ss.android.ugc.aweme.shortvideo.ui.record.RecordStage;

/** The record page's stage reached last, and when (ms). */
public final class RecordStageTracker {
    public static RecordStage stage = RecordStage.RECORD_ON_NONE;
    /**
     * Stays 0 until the first mark call.
     */
    public static long stageTime;

    private RecordStageTracker() {
    }

    public static void mark(RecordStage recordStage) {
        stage = recordStage;
        stageTime = System.currentTimeMillis();
    }
}
