/*
 * Internal singleton taking a link string; invoke ignores it and returns.
 */
package com.ss.android.ugc.aweme.services.publish

internal object UpdateLinkAction : (String) -> Unit {
    override fun invoke(link: String) {
    }
}
