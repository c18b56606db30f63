package com.ss.android.ugc.aweme.property;

/**
 * The configured record video size ({@link RecordConfig#getVideoSize()}) as width and height; 0
 * when no size is configured.
 */
public final class VideoConfig {

    public int getVideoWidth() {
        int[] size = RecordConfig.getVideoSize();
        return size != null && size.length >= 2 ? size[0] : 0;
    }

    public int getVideoHeight() {
        int[] size = RecordConfig.getVideoSize();
        return size != null && size.length >= 2 ? size[1] : 0;
    }
}
