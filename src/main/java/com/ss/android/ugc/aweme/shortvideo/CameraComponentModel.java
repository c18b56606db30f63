package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * What the camera and record-control components know of the shoot under way: whether it may
 * run long, the music it records over, how long has been recorded and whether it is a duet.
 */
public class CameraComponentModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isLongVideo;
    public String musicPath;
    /** Recorded so far, in ms. */
    public long recordedDuration;
    public boolean duet;

    public boolean isDuet() {
        return duet;
    }
}
