/*
 * Filter initializer function object: given the FilterApplyData for the filter component, it
 * returns that same object whether or not its source is built-in, unless a Robust patch returns a
 * different one.
 */
package com.ss.android.ugc.aweme.story

import com.bytedance.creativex.recorder.filter.core.FilterApplyData
import com.bytedance.creativex.recorder.filter.core.isBuildIn
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FilterDataInitializer : (FilterApplyData) -> FilterApplyData {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override fun invoke(value: FilterApplyData): FilterApplyData {
    val result = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 188670)
    if (result.isSupported) {
      return result.result as FilterApplyData
    }
    if (value.source.isBuildIn) {
      return value
    } else {
      return value
    }
  }
}
