/*
 * Declares a settings key with one grouped flag that defaults to false.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object AllowPostPrompts {
  @Group
  val ENABLED = false
}
