package com.ss.android.ugc.aweme.tools.transform;

/**
 * Maps one key's Extra value across a stage change. Both input and output may be null.
 */
public interface Transformer {

    /**
     * 转换[fromStage]过渡到[toStage]时的状态[input]
     *
     * @param input Extra数据
     * @param fromStage 上一阶段
     * @param toStage 当前阶段
     * @return 转换后的Extra
     */
    String transform(String input, Stage fromStage, Stage toStage);
}
