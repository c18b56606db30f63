/*
 * Handles clicks by reporting the clicked view, which may be null, to ClickAgent and then opening
 * the activity's account management. A patch redirect can skip both steps.
 */
package com.ss.android.ugc.aweme.account.vcd.accmanagement

import android.view.View

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class VcdAccountActivityClickListener(internal val activity: VcdAccountActivity) : View.OnClickListener {
    companion object {
      var quickRedirect: ChangeQuickRedirect? = null
    }
    override fun onClick(view: View?) {
      if (PatchProxy.proxy(arrayOf(view), this, quickRedirect, false, 49939).isSupported) {
        return
      }
        ClickAgent.onClick(view)
        activity.showAccountManagement()
    }
}
