/*
 * Meets the IEffectPlatformFactory lookup through EffectPlatformFactory2: each request copies the
 * given builder's context and cache dir into a fresh builder, and the companion returns a new
 * factory on every call.
 */
package com.ss.android.ugc.aweme.effectplatforn

import com.ss.android.ugc.aweme.effectplatform.EffectPlatformFactory2
import com.ss.android.ugc.aweme.effectplatform.IEffectPlatform
import com.ss.android.ugc.aweme.services.effectplatform.EffectPlatformBuilder
import com.ss.android.ugc.aweme.services.effectplatform.IEffectPlatformFactory

/** The effect platform factory that other modules look up: platforms made by EffectPlatformFactory2. */
class EffectPlatformFactory : IEffectPlatformFactory {
    /**
     * The builder must carry a context, or the !! throws; its cache dir is the only setting copied
     * over.
     */
    override fun create(builder: EffectPlatformBuilder): IEffectPlatform =
        EffectPlatformFactory2.createEffectPlatform(builder.context!!) { setCacheDir(builder.cacheDir) }

    companion object {
        @JvmStatic
        fun createIEffectPlatformFactorybyMonsterPlugin(allowPlugin: Boolean): Any = EffectPlatformFactory()
    }
}
