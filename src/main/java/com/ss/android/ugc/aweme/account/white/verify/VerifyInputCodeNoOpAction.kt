/*
 * An action that does nothing when invoked and returns Unit.
 */
package com.ss.android.ugc.aweme.account.white.verify

internal object VerifyInputCodeNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
