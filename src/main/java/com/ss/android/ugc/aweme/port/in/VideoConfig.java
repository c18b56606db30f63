package com.ss.android.ugc.aweme.port.in;

import com.ss.android.ugc.aweme.property.RecordConfig;
import com.ss.android.ugc.aweme.property.VideoSize;

/**
 * The size videos are recorded at: the configured size ({@link RecordConfig#getVideoSize}), or
 * the declared default size where the setting holds none that parses.
 */
public final class VideoConfig {
    public int getVideoWidth() {
        return size()[0];
    }

    public int getVideoHeight() {
        return size()[1];
    }

    private static int[] size() {
        int[] size = RecordConfig.getVideoSize();
        return size != null ? size : RecordConfig.parseSize(VideoSize.INSTANCE.getVALUE());
    }
}
