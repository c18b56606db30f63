/*
 * Declares video export that yields a Challenge2: returned directly, possibly throwing, or handed
 * to a Consumer after an asynchronous export with music, bitrate and resolution.
 */
package com.ss.android.ugc.aweme.port.in;

import androidx.core.util.Consumer;

import com.ss.android.ugc.aweme.shortvideo.Challenge2;

public interface VideoExportService {
    Challenge2 exportVideo(String srcPath, int selectedPage, boolean isHDClipExportEnabled) throws Exception;

    void exportVideoAsync(String srcPath, String musicPath, int bitrate, int resolution,
                          Consumer<Challenge2> callback);
}
