package com.ss.android.ugc.aweme.services.effectplatform

import android.content.Context
import java.io.File

/**
 * The settings an effect platform is made with: its context and the folder it keeps downloaded
 * effects in.
 */
class EffectPlatformBuilder {
    var context: Context? = null
        private set
    var cacheDir: File? = null
        private set

    fun setContext(context: Context): EffectPlatformBuilder {
        this.context = context
        return this
    }

    fun setCacheDir(cacheDir: File?): EffectPlatformBuilder {
        this.cacheDir = cacheDir
        return this
    }
}
