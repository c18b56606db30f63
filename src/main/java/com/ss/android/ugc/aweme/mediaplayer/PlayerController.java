/*
 * Player operations the module calls; it treats a negative setDataSource result as failure and the
 * setSurface boolean as the attach outcome.
 */
package com.ss.android.ugc.aweme.mediaplayer;

import android.view.Surface;

public interface PlayerController {
    int deselectTrack(long track);
    void pause();
    long getCurrentPosition();
    long getDuration();
    void release();
    int seekTo(long position);
    void setLooping(boolean looping);
    void setLoopRange(long start, long end);
    int selectTrack(long track);
    int setDataSource(String path);
    boolean setSurface(Surface surface);
    void setSpeed(double speed);
    void setVolume(double volume);
    void start();
    void stop();
}
