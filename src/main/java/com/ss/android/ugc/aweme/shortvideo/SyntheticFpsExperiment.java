package com.ss.android.ugc.aweme.shortvideo;

import com.bytedance.ies.abmock.ABMockManager;

/**
 * Experiment on the export's frame rate when stickers or effects force 30 fps: above 0, a source
 * of 30 fps or more keeps its own. 0 (off) is the default.
 */
public final class SyntheticFpsExperiment {
    public static final SyntheticFpsExperiment INSTANCE = new SyntheticFpsExperiment();

    public int getValue() {
        return ABMockManager.getInstance().getIntValue(SyntheticFpsExperiment.class, true, "synthetic_fps_keep_source", 31744, 0);
    }
}
