/*
 * Declares a settings key for a string allow-list stored as "deep_link_back_url_allow_list" and
 * exposes it through a static getter. The getter lets the Robust redirect answer first; otherwise
 * it asks SettingsManager, and any throwable from that read or cast is swallowed.
 */
package com.ss.android.ugc.aweme.setting.security

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@SettingsKey
object DeepLinkBackUrlAllowListSetting {
    @Group
    var deepLinkBackUrlAllowList: Array<String>? = null
        private set

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val deepLinkBackUrlAllowListSetting: Array<String>?
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOfNulls<Any>(
                    0
                ), null, changeQuickRedirect, true, 166448
            )
            if (result.isSupported) {
                return result.result as Array<String>?
            }
            return try {
                SettingsManager.getInstance().getValue(
                    DeepLinkBackUrlAllowListSetting::class.java,
                    "deep_link_back_url_allow_list",
                    Array<String>::class.java
                ) as Array<String>?
            } catch (e: Throwable) {
                // Fallback for a failed read; a null returned by the manager without throwing
                // still reaches callers as null.
                arrayOf("android")
            }

        }

}
