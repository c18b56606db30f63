/*
 * Feature switch that is wired off: isFeatureEnabled always returns false.
 */
package com.ss.android.ugc.aweme.port.`in`

object PortFlags {

    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        return false
    }
}
