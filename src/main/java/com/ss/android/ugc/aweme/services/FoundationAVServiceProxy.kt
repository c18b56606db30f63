package com.ss.android.ugc.aweme.services

import com.ss.android.ugc.aweme.port.ShortVideoPluginService

/**
 * The host's proxy, declared in META-INF/services for ServiceManager. The host sets no default
 * filter of its own and does not turn the default filter off, so the camera keeps its default.
 */
class FoundationAVServiceProxy : IFoundationAVServiceProxy {
    private val plugin = object : ShortVideoPluginService {
        override fun getDefaultFilterId(): Int? = null

        override fun disablesDefaultFilter(): Boolean = false
    }

    override fun getShortVideoPluginService(): ShortVideoPluginService = plugin
}
