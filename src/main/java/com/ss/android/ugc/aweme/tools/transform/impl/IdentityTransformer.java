/*
 * Returns input unchanged for every stage pair, null included. A key registered with it in
 * ExtraTransforms.handlers is therefore not cleared when entering DRAFT.
 */
package com.ss.android.ugc.aweme.tools.transform.impl;

import com.ss.android.ugc.aweme.tools.transform.Stage;
import com.ss.android.ugc.aweme.tools.transform.Transformer;

/**
 * 原样返回输入数据
 */
public final class IdentityTransformer implements Transformer {

    @Override
    public final String transform(String input, Stage fromStage, Stage toStage) {
        return input;
    }
}
