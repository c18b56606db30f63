/*
 * Looks up a publish extension, or the data it provides, by class key in a list of pairs.
 */
@file:JvmName("AVPublishExtensionUtils")

package com.ss.android.ugc.aweme.services.publish

import androidx.core.util.Pair

/**
 * 根据 @clazz 获取对应的 IAVPublishExtension
 */
fun <T> List<Pair<Class<*>, IAVPublishExtension<*>>>.findExtension(
    clazz: Class<*>
): T? {
    // Yields null when no pair or several pairs match; a null key throws.
    return this.singleOrNull {
        it.first!! == clazz
    }?.second as T?
}

/**
 * 根据 @clazz 获取对应的 ExtensionData
 */
fun <T> List<Pair<Class<*>, IAVPublishExtension<*>>>.findModel(clazz: Class<T>): T? {
    return this.singleOrNull {
        it.first!! == clazz
    }?.second?.provideExtensionData() as T?
}
