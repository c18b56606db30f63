/*
 * Declares a settings key holding one grouped integer, 0 by default.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object PrePostCheckType {
  @Group
  val VALUE = 0
}
