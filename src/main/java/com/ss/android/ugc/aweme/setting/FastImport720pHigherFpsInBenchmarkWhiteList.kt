package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.l
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object FastImport720pHigherFpsInBenchmarkWhiteList {
  @Group
  val DEFAULT = false

  /**
   * A 720p key; DEFAULT false is passed as the value to use with it.
   */
  fun enable() =
      l.a().a(
          FastImport720pHigherFpsInBenchmarkWhiteList::class.java,
          "fast_import_720p_higher_benchmark_enable", DEFAULT
      )
}
