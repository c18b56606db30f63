/*
 * Reads the use_open_gl_three experiment as an Int through ABMockManager, with DEFAULT (0) and
 * OPTION_1 (1) as its two groups.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * A/B测试配置：开启OpenGLES v3.0
 */
@ABKey(value = "use_open_gl_three")
object EnableOpenGl3 {
    @Group
    const val DEFAULT = 0

    @Group(value = true)
    const val OPTION_1 = 1

    /**
     * Queries the manager on every call and passes OPTION_1 (1), not DEFAULT (0), as the fallback.
     */
    @JvmStatic
    fun getValue(): Int = ABMockManager.getInstance().getIntValue(
        EnableOpenGl3::class.java, true, "use_open_gl_three", 31744,
        OPTION_1
    )
}
