package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame

import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.effectplatform.EffectPlatformService

/**
 * Each invoke creates a new EffectPlatformService. Instances are not shared.
 */
internal object EffectServiceFactory : () -> EffectPlatformService {
    /** The effect platform of the screen that starts the template (CutSameManager2.startCutSame). */
    var platform: EffectPlatform? = null

    override fun invoke(): EffectPlatformService = platform?.let { EffectPlatformService(it) } ?: EffectPlatformService()
}
