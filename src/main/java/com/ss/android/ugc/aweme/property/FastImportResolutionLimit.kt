/*
 * Reads the fast_import_resolution_limit experiment as a string through ABMockManager, with the
 * groups OPTIOIN_1 and OPTIOIN_2.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 快速导入分辨率限制
 */
@ABKey(value = "fast_import_resolution_limit")
object FastImportResolutionLimit {

    @Group(value = true)
    const val OPTIOIN_1 = "720*1280"

    @Group
    const val OPTIOIN_2 = "1100*"

    /**
     * Queried on every access, falling back to OPTIOIN_1 ("720*1280"); the string is returned as
     * is and is not parsed here.
     */
    @JvmStatic
    val value: String
        get() = ABMockManager.getInstance().getStringValue(
            FastImportResolutionLimit::class.java, true,
            "fast_import_resolution_limit", 31744,
             OPTIOIN_1
        )
}
