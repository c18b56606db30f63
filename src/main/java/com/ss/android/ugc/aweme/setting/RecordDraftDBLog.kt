/*
 * Reads the record_draft_db_log boolean through SettingsManager, passing ENABLED, which is true,
 * together with the key on each call.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object RecordDraftDBLog {
  @Group(a = true)
  val ENABLED = true

  fun isEnabled() =
      SettingsManager.getInstance().getBooleanValue(
          RecordDraftDBLog::class.java,
          "record_draft_db_log", ENABLED
      )
}
