/*
 * Interprets the integer experiment enable_remove_trimming_screen as three exclusive states, read
 * fresh from ABMockManager on each call. For a value of 0, 1 or 2 exactly one of enableFastImport,
 * enableNonFastImport and notEnable is true; any other value makes all three false.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(a = "enable_remove_trimming_screen")
object RemoveCutPageAB {
  @Group(a = true)
  val DEFAULT = 0 // 默认值

  @Group
  const val SUPPORT_FAST_IMPORT = 1 // 移除剪辑页，仅支持快速导入

  @Group
  const val SUPPORT_NON_FAST_IMPORT = 2 // 移除剪辑页，仅支持非快速导入

  fun enableFastImport(): Boolean {
    return ABMockManager.getInstance().getIntValue(
        RemoveCutPageAB::class.java,
        true,
        "enable_remove_trimming_screen",
        31744,
        0
    ) == SUPPORT_FAST_IMPORT

  }

  fun enableNonFastImport(): Boolean {
    return ABMockManager.getInstance().getIntValue(
        RemoveCutPageAB::class.java,
        true,
        "enable_remove_trimming_screen",
        31744,
        0
    ) == SUPPORT_NON_FAST_IMPORT

  }

  /**
   * Compares against DEFAULT, so only the value 0 counts as not enabled.
   */
  fun notEnable(): Boolean {
    return ABMockManager.getInstance().getIntValue(
        RemoveCutPageAB::class.java,
        true,
        "enable_remove_trimming_screen",
        31744,
        0
    ) == DEFAULT
  }
}
