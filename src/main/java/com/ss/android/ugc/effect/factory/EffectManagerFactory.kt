package com.ss.android.ugc.effect.factory

import android.content.Context
import com.ss.android.ugc.aweme.effectplatform.EffectPlatformService

/**
 * Gives the template engine its effect service. The app installs how a service is made and an
 * initializer; the first [create] runs the initializer once, then each call makes a new service
 * (a plain one when none was installed).
 */
object EffectManagerFactory {
    private var serviceFactory: (() -> EffectPlatformService)? = null
    private var initializer: (() -> Unit)? = null
    private var initialized = false

    @JvmStatic
    fun setServiceFactory(factory: () -> EffectPlatformService) {
        serviceFactory = factory
    }

    @JvmStatic
    fun setInitializer(init: () -> Unit) {
        initializer = init
        initialized = false
    }

    /** A service for the template's effects; [region] is where they are fetched from (unused here). */
    @JvmStatic
    @Synchronized
    fun create(context: Context, region: String?): EffectPlatformService {
        if (!initialized) {
            initializer?.invoke()
            initialized = true
        }
        return serviceFactory?.invoke() ?: EffectPlatformService()
    }
}
