/*
 * Receives the previous and current index when the selection changes.
 */
package com.ss.android.ugc.aweme.photomovie.edit.change;

public interface ChangeCallback {

    void onChange(int prevIndex, int currentIndex);
}
