/*
 * Declares a settings key holding one grouped integer whose default is 1600.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object PrePublishMinDeviceTotalMemoryMBLevel1 {
  @Group
  val VALUE = 1600
}
