// Plain stand-in for the ad service's request parameters: no ad service runs here, so requests
// carry no ad parameters.
package com.ss.android.ugc.aweme.commercialize.utils

class CommercializeRequestUtils {
    companion object {
        /** The ad parameters that a list request sends along: none. */
        @JvmStatic
        fun getRequestParam(): String? = null
    }
}
