package com.ss.android.ugc.aweme.effectplatform

/**
 * The effect service that the cut-same template player gets from its service factory: each one
 * serves effects through an effect platform (the screen's that started the template, or its own).
 */
class EffectPlatformService(
    val platform: EffectPlatform = EffectPlatform()
) : IEffectPlatform by platform
