/*
 * Contract for extracting a fixed count of cover bitmaps, each delivered through an indexed
 * callback.
 */
package com.ss.android.ugc.aweme.shortvideo.cover;

import android.graphics.Bitmap;

public interface CoverGenerator {
    int getCoverCount();

    void extractCovers(int startTimeMs, int endTimeMs, CoverCallback callback);

    interface CoverCallback {
        void onCover(int index, Bitmap coverBitmap);
    }
}
