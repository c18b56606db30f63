/*
 * Declares a settings key with one grouped flag, true by default.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object EnableCancelLastTask {
  @Group
  val ENABLE = true
}
