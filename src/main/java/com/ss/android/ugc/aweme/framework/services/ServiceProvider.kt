package com.ss.android.ugc.aweme.framework.services

/**
 * Makes a service's implementation when it is asked for.
 */
interface ServiceProvider<T> {
    fun get(): T
}
