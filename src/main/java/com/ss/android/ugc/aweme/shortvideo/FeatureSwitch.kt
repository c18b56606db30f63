package com.ss.android.ugc.aweme.shortvideo

/** The switch FeatureGate reads; off unless turned on. */
object FeatureSwitch {
    @JvmStatic
    var isEnabled = false
}
