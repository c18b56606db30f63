/*
 * Declares a settings key holding one grouped integer, 500 by default.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object MaximumDelayWhenRequestDetection {
  @Group
  val VALUE = 500
}
