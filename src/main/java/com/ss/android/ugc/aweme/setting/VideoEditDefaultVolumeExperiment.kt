/*
 * Reads the integer experiment video_edit_volume_preference through getSetting, and the checks
 * compare it against GROUP1 and GROUP2; CONTROL_GROUP (0) and any unlisted value fail all of them.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey(a = "video_edit_volume_preference")
object VideoEditDefaultVolumeExperiment {
  @Group(a = true)
  const val CONTROL_GROUP =0

  @Group
  const val GROUP1 = 1

  @Group
  const val GROUP2 = 2

  @JvmStatic
  fun getSetting() =
    ABMockManager.getInstance().getIntValue(
      VideoEditDefaultVolumeExperiment::class.java, true, "video_edit_volume_preference", 31744, 0)

  /**
   * Calls getSetting up to twice; for example a value of 2 fails the first test and passes the
   * second.
   */
  @JvmStatic
  fun hasEnteredExperiment(): Boolean {
    if (getSetting() == GROUP1) return true
    if (getSetting() == GROUP2) return true
    return false
  }

  @JvmStatic
  fun hasEnteredGroup1(): Boolean {
    if (getSetting() == GROUP1) return true
    return false
  }

  @JvmStatic
  fun hasEnteredGroup2(): Boolean {
    if (getSetting() == GROUP2) return true
    return false
  }
}
