package com.ss.android.ugc.aweme.effectplatform

import android.content.Context
import com.ss.android.ugc.aweme.services.effectplatform.EffectPlatformBuilder

/**
 * Makes the effect platforms of the text sticker panels, the story camera and the templates, each
 * with its own settings.
 */
object EffectPlatformFactory2 {
    @JvmStatic
    @JvmOverloads
    fun create(context: Context, configure: EffectPlatformBuilder.() -> Unit = {}): EffectPlatform =
        createEffectPlatform(context, configure)

    @JvmStatic
    fun createEffectPlatform(context: Context, configure: EffectPlatformBuilder.() -> Unit): EffectPlatform {
        val builder = EffectPlatformBuilder().setContext(context.applicationContext ?: context)
        builder.configure()
        return EffectPlatform(builder.cacheDir)
    }
}
