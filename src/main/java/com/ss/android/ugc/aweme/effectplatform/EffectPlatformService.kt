package com.ss.android.ugc.aweme.effectplatform

/**
 * The effect service that the cut-same template player gets from its service factory: each one
 * serves effects through its own effect platform.
 */
class EffectPlatformService(
    private val platform: IEffectPlatform = EffectPlatform()
) : IEffectPlatform by platform
