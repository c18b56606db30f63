package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame

import com.ss.android.ugc.aweme.effectplatform.EffectPlatformService

/**
 * Each invoke creates a new EffectPlatformService. Instances are not shared.
 */
internal object EffectServiceFactory : () -> EffectPlatformService {

    override fun invoke(): EffectPlatformService = EffectPlatformService()
}
