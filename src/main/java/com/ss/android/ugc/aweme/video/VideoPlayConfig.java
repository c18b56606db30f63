package com.ss.android.ugc.aweme.video;

/**
 * How feed pages play: through the one shared player (VideoPlayerManager), not a video view each,
 * and whether the page left is paused rather than stopped.
 */
public final class VideoPlayConfig {
    /** True: the page left is paused (kept to resume), false: its playback is stopped. */
    public static boolean pauseOnPageChange;

    private VideoPlayConfig() {
    }

    /** Whether each page plays in its own video view; the feed plays through the shared player. */
    public static boolean isVideoViewMode() {
        return false;
    }
}
