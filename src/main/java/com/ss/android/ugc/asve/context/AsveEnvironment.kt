package com.ss.android.ugc.asve.context

import com.ss.android.ugc.aweme.port.`in`.VesdkInitParams

/**
 * The set-up the recorder and editor wrappers run with, as the VE SDK loader hands it over once.
 * Written by app-services for its owner, shortvideo-record.
 */
object AsveEnvironment {
    @JvmStatic
    @Volatile
    var params: VesdkInitParams? = null
        private set

    @JvmStatic
    fun init(params: VesdkInitParams) {
        this.params = params
    }
}
