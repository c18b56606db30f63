package com.ss.android.ugc.aweme.framework.services

import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap

/**
 * Finds the implementation of a service interface: the first one that the class path declares
 * (META-INF/services), made once and kept.
 */
class ServiceManager private constructor() {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    fun <T> getService(type: Class<T>): T = type.cast(services.getOrPut(type) {
        ServiceLoader.load(type).firstOrNull() ?: throw IllegalStateException("no implementation of ${type.name}")
    })

    companion object {
        private val INSTANCE = ServiceManager()

        @JvmStatic
        fun get(): ServiceManager = INSTANCE
    }
}
