// Stand-in for com.bytedance.objectcontainer's Kotlin helpers: property delegates that look a
// binding up in the container on first read.
package com.bytedance.objectcontainer

inline fun <reified T : Any> ObjectContainer.lazy(name: String? = null): Lazy<T> =
    kotlin.lazy(LazyThreadSafetyMode.NONE) { get(T::class.java, name) }

inline fun <reified T : Any> ObjectContainer.lazyOrNull(name: String? = null): Lazy<T?> =
    kotlin.lazy(LazyThreadSafetyMode.NONE) { getOrNull(T::class.java, name) }

inline fun <reified T : Any> ObjectContainer.get(name: String? = null): T = get(T::class.java, name)

inline fun <reified T : Any> ObjectContainer.getOrNull(name: String? = null): T? = getOrNull(T::class.java, name)
