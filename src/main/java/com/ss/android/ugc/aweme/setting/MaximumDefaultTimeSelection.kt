/*
 * Reads the boolean setting use_max_include_time from SettingsManager on each isEnabled call,
 * passing VALUE, which is false, together with the key.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object MaximumDefaultTimeSelection {
  @Group(a = true)
  val VALUE = false

  fun isEnabled(): Boolean {
    return SettingsManager.getInstance()
        .getBooleanValue(MaximumDefaultTimeSelection::class.java, "use_max_include_time", VALUE)
  }
}
