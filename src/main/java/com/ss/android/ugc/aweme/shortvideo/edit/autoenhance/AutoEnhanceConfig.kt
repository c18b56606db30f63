package com.ss.android.ugc.aweme.shortvideo.edit.autoenhance

import com.bytedance.ies.abmock.ABMockManager

/** The edit page's auto enhance switch, an experiment like the other edit options; off unless set. */
object AutoEnhanceConfig {
    @JvmStatic
    fun isSupported(): Boolean = ABMockManager.getInstance().getBooleanValue(
        AutoEnhanceConfig::class.java, true, "enable_auto_enhance", 0, false
    )
}
