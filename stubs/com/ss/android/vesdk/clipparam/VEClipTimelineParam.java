// Stand-in for the com.ss.android.vesdk video engine: where a clip sits on the timeline: its
// trim in and out (ms) and its speed.
package com.ss.android.vesdk.clipparam;

public class VEClipTimelineParam {
    public int trimIn;
    public int trimOut;
    public double speed = 1.0;
}
