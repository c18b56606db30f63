/*
 * Declares a settings key holding one grouped integer, default -1.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object HighQualityCompileVideoSizeIndex {
  @Group
  val VALUE = -1
}
