package com.ss.android.ugc.effect

import com.ss.android.ugc.aweme.effectplatform.EffectPlatformService
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.resourcefetcher.ResourceFetcher
import com.ss.android.ugc.resourcefetcher.ResourceFetcherCallBack

/**
 * Fetches a template's effects (schema EFFECT, the path being the effect id) through the effect
 * platform of [service]; the callback gets the fetched effect's unpacked folder, or the platform's
 * error.
 */
class EffectResourceFetcher(private val service: EffectPlatformService) : ResourceFetcher {
    override fun fetch(path: String, callBack: ResourceFetcherCallBack) {
        service.platform.fetchEffect(path, object : BaseEffectListener {
            override fun onStart(effect: Effect?) {}

            override fun onSuccess(effect: Any?) = callBack.notifySuccess((effect as Effect).unzipPath)

            override fun onFail(effect: Effect?, error: EffectTaskError) = callBack.notifyError(error.errorCode, error.errorMessage)
        })
    }
}
