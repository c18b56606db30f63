package com.ss.android.ugc.aweme.utils;

import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;
import com.ss.ttuploader.TTVideoInfo;

/**
 * Turns an uploader's result into the creation that the upload task succeeds with.
 */
public final class VideoInfoUtils {
    private VideoInfoUtils() {
    }

    public static VideoCreation fromVideoInfo(TTVideoInfo videoInfo) {
        return new VideoCreation();
    }
}
