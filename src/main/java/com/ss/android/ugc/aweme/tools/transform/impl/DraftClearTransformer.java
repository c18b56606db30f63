/*
 * Returns null whenever the target stage is DRAFT, whatever the source, and passes input through
 * unchanged otherwise. ExtraTransforms uses it for keys without a handler.
 */
package com.ss.android.ugc.aweme.tools.transform.impl;

import com.ss.android.ugc.aweme.tools.transform.Stage;
import com.ss.android.ugc.aweme.tools.transform.Transformer;

/**
 * 当进入草稿箱流程时，清空当前输入的数据
 */
public final class DraftClearTransformer implements Transformer {

    @Override
    public final String transform(String input, Stage fromStage, Stage toStage) {
        return toStage == Stage.DRAFT ? null : input;
    }
}
