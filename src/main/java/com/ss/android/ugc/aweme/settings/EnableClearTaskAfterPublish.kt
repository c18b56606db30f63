/*
 * Exposes the "enable_clear_task_after_publish" flag through a static getter that lets the Robust
 * redirect answer first and otherwise reads SettingsManager, falling back to false.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 发布成功后立即删除发布中对应的任务
 */
@SettingsKey
object EnableClearTaskAfterPublish {
    @Group
    val ENABLE: Boolean = false

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val isEnable: Boolean
        get() {
            // Static call, so no receiver is passed; a supported result must be a Boolean or the
            // cast throws.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 167779)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // Unlike the array settings, no try/catch wraps this read.
            return SettingsManager.getInstance().getBooleanValue(
                EnableClearTaskAfterPublish::class.java,
                "enable_clear_task_after_publish",
                false
            )
        }
}
