package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * What the camera and record-control components know of the shoot under way: whether it may
 * run long, the music it records over, how long has been recorded, whether it is a duet, whether
 * it records now and its segments.
 */
public class CameraComponentModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isLongVideo;
    public String musicPath;
    /** Recorded so far, in ms. */
    public long recordedDuration;
    public boolean duet;
    /** The camera's recording state (1: recording). */
    public int recordingState;
    private final List<Object> segments = new ArrayList<>();

    /** The segments recorded so far. */
    public List<Object> segments() {
        return segments;
    }

    public boolean isDuet() {
        return duet;
    }
}
