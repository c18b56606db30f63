// Stand-in for the com.ss.android.vesdk video engine: the timeline an editor is opened with: its
// videos, each with its trim (ms; a trim out of -1 keeps the clip to its end), speed and rotation.
package com.ss.android.vesdk;

import java.util.Arrays;

public class EditorParams {
    public final String[] videoPaths;
    public final int[] startTimes;
    public final int[] endTimes;
    public final float[] speeds;
    public final ROTATE_DEGREE[] rotate;

    public EditorParams(String[] videoPaths) {
        int n = videoPaths.length;
        this.videoPaths = videoPaths;
        this.startTimes = new int[n];
        this.endTimes = new int[n];
        Arrays.fill(endTimes, -1);
        this.speeds = new float[n];
        Arrays.fill(speeds, 1f);
        this.rotate = new ROTATE_DEGREE[n];
        Arrays.fill(rotate, ROTATE_DEGREE.ROTATE_NONE);
    }
}
