/*
 * Declares a settings key holding one grouped Int, default -1.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object PrePostCheckFreqLimit {
  @Group
  val VALUE: Int = -1
}
