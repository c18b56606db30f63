/*
 * An action that does nothing when invoked and returns Unit.
 */
package com.ss.android.ugc.aweme.account.white.authorize

internal object VerifyMobileFragmentNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
