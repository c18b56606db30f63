package com.ss.android.ugc.aweme.shortvideo.model;

import com.ss.android.ugc.aweme.effect.EffectModel;
import com.ss.android.ugc.aweme.effect.EffectPointModel;

/**
 * One effect selection in the editor's effect panel, as its observer dispatches it by mType:
 * 1 seeks to mTimePosition, 2 adds mEffectModel for its length, 3 starts (action 0) or ends
 * (action 1) mEffectModel, 4 applies mEffectModel over the video after mPreviousModel.
 */
public class VEEffectSelectOp {
    public int mType;
    public int action;
    public int mTimePosition;
    public EffectModel mEffectModel;
    public EffectPointModel mPreviousModel;
}
