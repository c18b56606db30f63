/*
 * View state with one Async<AccountResponse> slot that is Uninitialized until a load starts;
 * because the class is immutable, reducers swap the slot by copying.
 */
package com.ss.android.ugc.aweme.account.vcd.accmanagement

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Uninitialized
import com.bytedance.jedi.arch.ViewState
import com.meituan.robust.ChangeQuickRedirect

data class AccountManagementState(
    val accountManagement: Async<AccountResponse> = Uninitialized
) : ViewState{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
