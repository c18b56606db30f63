package com.ss.android.ugc.aweme.effectplatform

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/**
 * The effect platform of a screen: serves its panels and lives as long as the screen.
 */
interface IEffectPlatform : EffectDataHost {
    fun attachLifecycle(owner: LifecycleOwner)

    fun destroy()
}
