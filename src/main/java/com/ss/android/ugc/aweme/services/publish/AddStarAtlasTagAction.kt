/*
 * Internal singleton usable as a () -> Unit callback; invoking it has no effect.
 */
package com.ss.android.ugc.aweme.services.publish

internal object AddStarAtlasTagAction : () -> Unit {
    override fun invoke() {
    }
}
