/*
 * Maps the integer experiment tool_record_link_optimization_third onto three boolean checks. Each
 * check reads the value from ABMockManager and returns true when it equals that check's own group
 * or ALL_WORK, so ALL_WORK turns on the record, publish and animation changes together while
 * CONTRAST turns on none of them.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey(a = "tool_record_link_optimization_third")
object RecordLinkOptimizationThird {
  @Group(a = true)
  const val CONTRAST = 0

  @Group
  const val CHANGE_RECORD = 1

  @Group
  const val CHANGE_PUBLISH = 2

  @Group
  const val ANIMATION_BETWEEN_RECORD_AND_EDIT = 3

  @Group
  const val ALL_WORK = 4

  /**
   * Reads the experiment value twice, once per comparison; for example a value of 1 or 4 yields
   * true, while 0, 2 or 3 yields false.
   */
  @JvmStatic
  fun changeRecord(): Boolean {
    return (ABMockManager.getInstance().getIntValue(
        RecordLinkOptimizationThird::class.java, true, "tool_record_link_optimization_third", 31744, 0
    ) == CHANGE_RECORD
        || ABMockManager.getInstance().getIntValue(
        RecordLinkOptimizationThird::class.java,
        true,
        "tool_record_link_optimization_third",
        31744,
        0
    ) == ALL_WORK)
  }

  /**
   * True for 2 (CHANGE_PUBLISH) or 4 (ALL_WORK); 0, 1 and 3 yield false.
   */
  @JvmStatic
  fun changePublish(): Boolean {
    return (ABMockManager.getInstance().getIntValue(
        RecordLinkOptimizationThird::class.java, true, "tool_record_link_optimization_third", 31744, 0
    ) == CHANGE_PUBLISH
        || ABMockManager.getInstance().getIntValue(
        RecordLinkOptimizationThird::class.java, true, "tool_record_link_optimization_third", 31744, 0
    ) == ALL_WORK)
  }

  /**
   * True for 3 (ANIMATION_BETWEEN_RECORD_AND_EDIT) or 4 (ALL_WORK).
   */
  @JvmStatic
  fun changeAnimationBetweenRecordAndEdit(): Boolean {
    return (ABMockManager.getInstance().getIntValue(
        RecordLinkOptimizationThird::class.java, true, "tool_record_link_optimization_third", 31744, 0
    ) == ANIMATION_BETWEEN_RECORD_AND_EDIT
        || ABMockManager.getInstance().getIntValue(
        RecordLinkOptimizationThird::class.java, true, "tool_record_link_optimization_third", 31744, 0
    ) == ALL_WORK)
  }
}
