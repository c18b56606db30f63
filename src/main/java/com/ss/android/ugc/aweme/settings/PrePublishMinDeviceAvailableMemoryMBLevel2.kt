/*
 * Declares a settings key holding one grouped integer whose default is -1.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object PrePublishMinDeviceAvailableMemoryMBLevel2 {
  @Group
  val VALUE = -1
}
