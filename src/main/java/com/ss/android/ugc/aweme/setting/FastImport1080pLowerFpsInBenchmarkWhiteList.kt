/*
 * Exposes one boolean setting, read through SettingsManager under the key
 * fast_import_1080p_lower_benchmark_enable, with DEFAULT (false) passed along with the key on each
 * call.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object FastImport1080pLowerFpsInBenchmarkWhiteList {
  @Group
  val DEFAULT = false

  fun enable() =
      SettingsManager.getInstance().getBooleanValue(
          FastImport1080pLowerFpsInBenchmarkWhiteList::class.java,
          "fast_import_1080p_lower_benchmark_enable", DEFAULT
      )
}
