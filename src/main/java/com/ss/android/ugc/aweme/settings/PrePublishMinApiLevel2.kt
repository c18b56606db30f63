/*
 * Declares a settings key holding one grouped integer, -1 by default.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object PrePublishMinApiLevel2 {
  @Group
  val VALUE = -1
}
