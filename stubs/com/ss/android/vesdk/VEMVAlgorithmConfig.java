// Stand-in for the com.ss.android.vesdk video engine: the algorithms an MV template asks to be
// run on each of its photos, and the kinds of their inputs and results.
package com.ss.android.vesdk;

import java.util.ArrayList;
import java.util.List;

public class VEMVAlgorithmConfig {
    public enum MV_REESULT_IN_TYPE { MV_REESULT_IN_TYPE_IMAGE, MV_REESULT_IN_TYPE_VIDEO, MV_REESULT_IN_TYPE_JSON }

    public enum MV_REESULT_OUT_TYPE { ALGORITHM_RESULT_BACKGROUND, ALGORITHM_RESULT_LEFT, ALGORITHM_RESULT_RIGHT, ALGORITHM_RESULT_MIX }

    public List<AlgorithmInfo> infos = new ArrayList<>();

    /** The algorithms asked for one photo. */
    public static class AlgorithmInfo {
        public String photoPath;
        public List<AlgorithmItem> items = new ArrayList<>();
    }

    /** One algorithm: its name, parameters, where it runs and what its result is. */
    public static class AlgorithmItem {
        public String algorithmName;
        public String algorithmParamJson;
        public boolean isNeedServerExecute;
        public MV_REESULT_OUT_TYPE result_out_type;
    }
}
