// Stand-in for the com.ss.android.ttve engine's media utilities: video facts, as VEUtils reads
// them (same slots).
package com.ss.android.ttve.nativePort;

import com.ss.android.vesdk.VEUtils;

public final class TEVideoUtils {
    private TEVideoUtils() {
    }

    public static int getVideoFileInfo(String path, int[] info) {
        return VEUtils.getVideoFileInfo(path, info);
    }
}
