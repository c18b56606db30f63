package com.ss.android.ugc.aweme.account.vcd.accmanagement

import bolts.Continuation
import bolts.Task

/** On the UI thread, shows the account that the request answered with the user id the task read. */
class VcdAccountLoadContinuation(private val activity: VcdAccountActivity, private val response: AccountResponse) :
    Continuation<String, Unit> {
    override fun then(task: Task<String>) {
        if (!task.isFaulted && !activity.isFinishing) activity.showAccount(task.result ?: "")
    }
}
