/*
 * Supplies the beauty on/off flag as a no-argument function object, reading BeautyConfig again on
 * every call, so a later change to the config shows on the next call.
 */
package com.ss.android.ugc.aweme.story

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.beauty.BeautyConfig

object BeautyEnabledProvider : () -> Boolean {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override fun invoke(): Boolean {
    // A registered Robust patch can answer instead; its result must be a Boolean or the cast
    // throws.
    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 188671)
    if (result.isSupported) {
      return result.result as Boolean
    }
    return BeautyConfig.isBeautyEnabled()
  }
}
