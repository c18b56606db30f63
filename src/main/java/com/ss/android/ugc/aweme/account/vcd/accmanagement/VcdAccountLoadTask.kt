package com.ss.android.ugc.aweme.account.vcd.accmanagement

import com.ss.android.ugc.aweme.account.AccountService
import java.util.concurrent.Callable

/** Reads the signed-in account's user id, off the main thread. */
class VcdAccountLoadTask(private val activity: VcdAccountActivity) : Callable<String> {
    override fun call(): String = AccountService.getUserService().getUserId()
}
