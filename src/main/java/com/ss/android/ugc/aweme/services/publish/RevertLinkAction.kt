/*
 * Internal no-argument function object; calling invoke has no effect on state.
 */
package com.ss.android.ugc.aweme.services.publish

internal object RevertLinkAction : () -> Unit {
    override fun invoke() {
    }
}
