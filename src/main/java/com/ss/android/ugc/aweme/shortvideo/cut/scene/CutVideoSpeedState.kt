/*
 * Immutable view state holding two nullable flags, enable and visible, with equality, hashing and
 * text form written out by hand. Each of the three methods first offers the call to a hot patch on
 * changeQuickRedirect and returns the patch's result when the patch handles it.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.ViewState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class CutVideoSpeedState(val enable: Boolean? = null, val visible: Boolean? = null) :
  ViewState {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun equals(other: Any?): Boolean {
    val result = PatchProxy.proxy(
      arrayOf<Any?>(
        other
      ),
      this,
      changeQuickRedirect,
      false,
      172999
    )
    if (result.isSupported) {
      return result.result as Boolean
    }
    // Both fields are compared with ==, so two nulls match and null never matches true or false.
    return this === other || other is CutVideoSpeedState && (enable ==
        other.enable && visible == other.visible)
  }

  override fun hashCode(): Int {
    val result = PatchProxy.proxy(
      arrayOfNulls<Any>(0),
      this,
      changeQuickRedirect,
      false,
      172998
    )
    if (result.isSupported) {
      return result.result as Int
    }
    val hashCode =
      if (enable != null) {
        enable.hashCode()
      } else {
        0
      }
    val hashCode2 =
      if (visible != null) {
        visible.hashCode()
      } else {
        0
      }
    // A null field contributes 0, so enable=true and visible=null give 1231 * 31 + 0 = 38161.
    return hashCode * 31 + hashCode2
  }

  override fun toString(): String {
    val result = PatchProxy.proxy(
      arrayOfNulls<Any>(0),
      this,
      changeQuickRedirect,
      false,
      173000
    )
    if (result.isSupported) {
      return result.result as String
    }
    return StringBuilder().apply {
      append("CutVideoSpeedState(")
      append("enable=")
      append(enable)
      append(", ")
      append("visible=")
      append(visible)
      append(")")
    }.toString()
  }
}
