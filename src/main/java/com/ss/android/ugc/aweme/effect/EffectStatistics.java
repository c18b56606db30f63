package com.ss.android.ugc.aweme.effect;

import com.meituan.robust.ChangeQuickRedirect;

/** What the effect panel measures for its events. */
public final class EffectStatistics {
    private EffectStatistics() {
    }

    /**
     * Where the last seek put the play cursor: startOffset holds the start time and endOffset the
     * time seeked to, until the panel turns them into distances from the cursor and from the end.
     */
    public static final class PlaybackOffsets {
        public static ChangeQuickRedirect changeQuickRedirect;

        public long startOffset;
        public long endOffset;

        public long getStartTime() {
            return startOffset;
        }
    }
}
