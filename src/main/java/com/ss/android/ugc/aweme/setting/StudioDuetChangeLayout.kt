/*
 * Reads the integer experiment tools_new_duet_experiment from ABMockManager, exposing it raw
 * through getValue and through two threshold comparisons.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey(a = "tools_new_duet_experiment")
object StudioDuetChangeLayout {
  @Group(a = true)
  const val ONLINE = 0

  @Group
  const val NEW_DUET_REACT = 1

  @Group
  const val NEW_DUET_1 = 2

  @Group
  const val NEW_DUET_2 = 3

  /**
   * Any value above ONLINE counts, so groups 1, 2 and 3 enable the new duet while 0 does not.
   */
  @JvmStatic
  fun enableNewDuet(): Boolean {
    return ABMockManager.getInstance().getIntValue(
        StudioDuetChangeLayout::class.java, true, "tools_new_duet_experiment", 31744, 0
    ) > ONLINE
  }

  /**
   * Uses <= rather than ==, so a value of 0 or 1 returns true and 2 or 3 returns false.
   */
  @JvmStatic
  fun enableReact(): Boolean {
    return ABMockManager.getInstance().getIntValue(
        StudioDuetChangeLayout::class.java, true, "tools_new_duet_experiment", 31744, 0
    ) <= NEW_DUET_REACT
  }

  @JvmStatic
  fun getValue(): Int {
    return ABMockManager.getInstance().getIntValue(
        StudioDuetChangeLayout::class.java, true, "tools_new_duet_experiment", 31744, 0
    )
  }
}
