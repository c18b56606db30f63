/*
 * Returns the given view state unchanged and ignores the optional saved Bundle, unless a patch
 * redirect supplies a different state.
 */
package com.ss.android.ugc.aweme.account.vcd.accmanagement

import android.os.Bundle

import com.bytedance.jedi.arch.ViewState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object VcdAccountActivityBundleLambda : Function2<ViewState, Bundle?, ViewState> {
    var changeQuickRedirect: ChangeQuickRedirect? = null
  override fun invoke(state: ViewState, it: Bundle?): ViewState {
    val result = PatchProxy.proxy(arrayOf(state, it), this, changeQuickRedirect, false, 49932)
    if (result.isSupported) {
      // The patched path must produce a ViewState, or this cast throws.
      return result.result as ViewState
    }
    return state
  }
}
