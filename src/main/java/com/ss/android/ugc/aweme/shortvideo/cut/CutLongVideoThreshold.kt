/*
 * Gives the longest video length the cut flow accepts. It returns a fixed 60000 while
 * MaximumDefaultTimeSelection is off and longVideoAllowed is false, and otherwise returns the
 * configured LongVideoThreshold value.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.property.LongVideoThreshold
import com.ss.android.ugc.aweme.setting.MaximumDefaultTimeSelection

object CutLongVideoThreshold {
  /**
   * Setting this true lifts the fixed 60000 cap even when MaximumDefaultTimeSelection is disabled.
   */
  internal var longVideoAllowed = false

  @JvmField
  var patchRedirect: ChangeQuickRedirect? = null
  @JvmStatic
  fun getLongVideoThreshold(): Long {
    val patchRedirect = patchRedirect
    val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(
        0), null, patchRedirect, true, 171816)
    // When the patch redirect supports this call, its result replaces the logic below.
    if (patchProxyResult.isSupported) return patchProxyResult.result as Long
    return if (!MaximumDefaultTimeSelection.isEnabled() && !longVideoAllowed) 60000L else LongVideoThreshold.getValue()
  }
}
