/*
 * Internal (String) -> Unit singleton; invoke ignores the activityId it receives.
 */
package com.ss.android.ugc.aweme.services.publish

internal object SetPoiActivityAction : (String) -> Unit {
    override fun invoke(activityId: String) {
    }
}
