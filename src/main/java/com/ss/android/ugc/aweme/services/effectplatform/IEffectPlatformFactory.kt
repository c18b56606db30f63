package com.ss.android.ugc.aweme.services.effectplatform

import com.ss.android.ugc.aweme.effectplatform.IEffectPlatform

/** Makes an effect platform with the given settings. */
interface IEffectPlatformFactory {
    fun create(builder: EffectPlatformBuilder): IEffectPlatform
}
