/*
 * Supplies the "intent_scheme_intercept_config" array through get(). A Robust redirect may answer
 * first; otherwise SettingsManager is read, and any throwable falls back to the empty VALUE array.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@SettingsKey
object IntentSchemeInterceptConfigSettings {

  @Group
  val VALUE: Array<IntentSchemeInterceptConfig> = emptyArray()

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  fun get(): Array<IntentSchemeInterceptConfig> {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 167794)
    if (result.isSupported) return result.result as Array<IntentSchemeInterceptConfig>
    return try {
      SettingsManager.getInstance().getValue(
        IntentSchemeInterceptConfigSettings::class.java,
        "intent_scheme_intercept_config",
        Array<IntentSchemeInterceptConfig>::class.java
      ) as Array<IntentSchemeInterceptConfig>
    } catch (th: Throwable) {
      // A null from the manager fails the non-null cast inside the try and also lands here, so
      // this path never returns null.
      VALUE
    }
  }
}
