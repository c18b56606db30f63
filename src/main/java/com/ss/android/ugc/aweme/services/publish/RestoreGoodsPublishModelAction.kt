/*
 * Internal singleton (String) -> Unit callback; the string argument is not used.
 */
package com.ss.android.ugc.aweme.services.publish

internal object RestoreGoodsPublishModelAction : (String) -> Unit {
    override fun invoke(data: String) {
    }
}
