/*
 * Receives a MediaFile result; registered through MediaFile.setCallback, which passes it to the
 * source.
 */
package com.ss.android.ugc.aweme.shortvideo.cache;

public interface FileCallback {
    void onResult(MediaFile file);
}
