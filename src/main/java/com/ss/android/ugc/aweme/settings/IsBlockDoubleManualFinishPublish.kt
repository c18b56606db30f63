/*
 * Declares a settings key with one grouped flag whose default is true.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object IsBlockDoubleManualFinishPublish {
  @Group
  val ENABLE = true
}
