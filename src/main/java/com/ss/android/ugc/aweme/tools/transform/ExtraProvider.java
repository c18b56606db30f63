/*
 * Supplies the raw Extra value for each StructKey, which ExtraTransforms then transforms.
 */
package com.ss.android.ugc.aweme.tools.transform;

public interface ExtraProvider {

    /**
     * 根据[key]提取[Extra]字段的数据
     *
     * @return 提取到的[Extra]字段的数据
     */
    String extract(StructKey key);
}
