/*
 * Declares a settings key holding one grouped integer, 10000000 by default.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object HighQualityBitrateOfRecodeThreshold {
  @Group
  val VALUE = 10000000
}
