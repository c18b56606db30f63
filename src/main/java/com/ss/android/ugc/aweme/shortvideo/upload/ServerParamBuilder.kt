package com.ss.android.ugc.aweme.shortvideo.upload

import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.UploadVideoConfig

/** Builds the uploader's server parameters, a query string: the app's, then the upload config's. */
class ServerParamBuilder {
    private val params = linkedMapOf<String, String>()

    /** Starts over with the app's parameters: the platform, its API level and the channel. */
    fun prepare() {
        params.clear()
        val app = AppServices.get().applicationService
        params["device_platform"] = "android"
        params["os_api"] = app.platformCode.toString()
        params["channel"] = app.channel
    }

    fun appendConfig(config: UploadVideoConfig) {
        params["https_flag"] = config.httpsFlag.toString()
        params["ttnet_flag"] = config.ttnetFlag.toString()
    }

    fun build(): String = params.entries.joinToString("&") { "${it.key}=${it.value}" }
}
