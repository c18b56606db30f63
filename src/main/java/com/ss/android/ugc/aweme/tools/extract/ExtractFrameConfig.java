/*
 * Frame size values for extraction; the upload extractor passes only the first, 360.
 */
package com.ss.android.ugc.aweme.tools.extract;

public final class ExtractFrameConfig {
    static final int[] frameSizes = {360, 640};
}
