/*
 * Exposes FeatureSwitch.isEnabled as a static getter that rereads it on every access.
 */
package com.ss.android.ugc.aweme.shortvideo

object FeatureGate {
    @JvmStatic
    val isEnabled: Boolean get() = FeatureSwitch.isEnabled
}
