package com.ss.android.ugc.aweme.services.publish

/** A permission change held back until the user confirms or cancels it. */
interface IPermissionAction {
    fun confirm()

    fun cancel()
}
