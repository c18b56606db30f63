package com.ss.android.ugc.effect

import com.ss.android.ugc.aweme.effectplatform.EffectPlatformService
import com.ss.android.ugc.resourcefetcher.ResourceFetcher
import com.ss.android.ugc.resourcefetcher.ResourceFetcherCallBack

/**
 * Fetches a template's effects (schema EFFECT) through the effect platform [service]. This
 * build's effect platform has no download by effect id (no effect server), so every fetch
 * reports that the effect is not available.
 */
class EffectResourceFetcher(private val service: EffectPlatformService) : ResourceFetcher {
    override fun fetch(path: String, callBack: ResourceFetcherCallBack) {
        callBack.notifyError(-1, "effect $path not available")
    }
}
