/*
 * Connects a VcdAccountActivity to its view model when invoked. It subscribes to the account
 * request state, which drives the status view and starts a background account load on success, and
 * then asks the view model to load the accounts.
 */
package com.ss.android.ugc.aweme.account.vcd.accmanagement

import bolts.Task

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

class VcdAccountActivityBinder(private val activity: VcdAccountActivity) : () -> Unit {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
      // If a patched version of this method is active, it returns here without subscribing or
      // loading.
      if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 49945).isSupported) {
        return
      }
        val viewModel = activity.viewModel

        // Mirror the account request state in the status view; on success load the accounts in the background
        with(activity) {
            viewModel.asyncSubscribe(AccountManagementState::accountManagement,
                    onFail = {
                        activity.findViewById<DmtStatusView>(R.id.vcd_account_StatusView).k()
                    }, onLoading = {
                activity.findViewById<DmtStatusView>(R.id.vcd_account_StatusView).i()
            }) {
              if (PatchProxy.proxy(arrayOf(it), activity, VcdAccountActivity.changeQuickRedirect, false, 49957).isSupported) {
                return@asyncSubscribe
              }
                // The load task runs off the main thread, and its continuation runs on the UI
                // thread with the subscription's success value.
                Task.callInBackground(VcdAccountLoadTask(activity)).continueWith(VcdAccountLoadContinuation(activity, it), Task.UI_THREAD_EXECUTOR)
            }
        }
        // This is called after subscribing, so the subscription is already in place when the
        // request state starts changing.
        activity.viewModel.loadAccounts(activity)
    }
}
