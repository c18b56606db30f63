/*
 * Converts between a 0..100 slider progress and a filter intensity, using a per-filter default
 * intensity as the anchor. The default is looked up once through the FilterValueProvider and then
 * served from a process-wide cache keyed by filter id. When the default is 1, the mapping is
 * linear over 0..1. When the default is at most 0.8, progress 80 lands on the default. Above 0.8,
 * the range is split: 0..80 rises to the default and 80..100 rises from the default to 1.
 */
@file:JvmName("FilterIntensity")

package com.ss.android.ugc.aweme.filter

import androidx.core.math.MathUtils
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensityStorage
import com.ss.android.ugc.aweme.filter.repository.api.FilterValueProvider
import kotlin.math.roundToInt

/**
 * Entries are only added, never removed here, so the first value resolved for an id wins for the
 * life of the process.
 */
private val defaultIntensityCache = mutableMapOf<Int, Float>()

fun Filter.getInternalDefaultIntensity(): Float {
    // Returns -1 when the id has not been resolved yet; unlike the cached getter, it never queries
    // the provider.
    return defaultIntensityCache[id] ?: -1f
}

fun Filter.progress2Intensity(progress: Int, getter: FilterValueProvider): Float {
    val defaultValue = getCachedInternalDefaultIntensity(getter)
    // Example: progress 50 gives 0.5.
    if (defaultValue == 1f) return (progress.toDouble() / 100).toFloat()
    if (defaultValue <= 0.8f) {
        // Example: default 0.4 gives a ratio of 0.005, so progress 80 gives 0.4 and progress 100
        // gives 0.5.
        val progressRatio = defaultValue.toDouble() / 80
        return (progress * progressRatio).toFloat()
    }
    // Progress 80 maps to the default intensity, 80..100 covers the rest up to 1.
    val progressMiddleRatio = defaultValue.toDouble() / 80
    // Example: default 0.9 gives a high ratio of 0.005, so progress 90 gives 10 * 0.005 + 0.9 =
    // 0.95.
    val progressHighRatio = (1 - defaultValue.toDouble()) / 20
    return if (progress <= 80) {
        progress * progressMiddleRatio
    } else {
        (progress - 80) * progressHighRatio + defaultValue.toDouble()
    }.toFloat()
}

fun Filter.intensity2Progress(intensity: Float, getter: FilterValueProvider): Int {
    val defaultValue = getCachedInternalDefaultIntensity(getter)
    if (defaultValue == 1f) {
        return MathUtils.clamp((intensity * 100f).roundToInt(), 0, 100)
    }
    if (defaultValue <= 0.8f) {
        // A default of 0 with intensity 0 yields 0/0, which is NaN and is mapped to 0. Example:
        // default 0.4 with intensity 0.5 gives 100.
        val ratio = (intensity / (defaultValue / 80f)).let {
            return@let when {
                it.isNaN() -> { 0 }
                else -> it.roundToInt()
            }
        }
        return MathUtils.clamp(ratio, 0, 100)
    }
    val intensityMiddleRatio = defaultValue / 80f
    val intensityHighRatio = (1f - defaultValue) / 20f
    val progress = if (intensity <= defaultValue) {
        intensity / intensityMiddleRatio
    } else {
        // Inverse of the upper segment. Example: default 0.9 with intensity 0.95 gives 80 + 0.05 /
        // 0.005 = 90.
        80f + (intensity - defaultValue) / intensityHighRatio
    }
    return MathUtils.clamp(progress.roundToInt(), 0, 100)
}

// Default intensities are cached per filter id; filters without a folder fall back to 0.8.
fun Filter.getCachedInternalDefaultIntensity(
    getter: FilterValueProvider
): Float {
    val cachedValue = defaultIntensityCache[id]
    if (cachedValue != null) return cachedValue
    // A filter with no folder gets 0.8, and that fallback is cached like a real value.
    val value = filterFolder?.let {
        val safeValue = getter.getFilterValue(it)
        safeValue
    } ?: 0.8f
    defaultIntensityCache[id] = value
    return value
}

fun Filter.getStoreIntensity(
    intensityStore: FilterIntensityStorage,
    getter: FilterValueProvider
): Float {
    // The store holds progress rather than intensity, so it is converted back through the same
    // default.
    val progress = intensityStore.getIntensity(this, getter)
    return progress2Intensity(progress, getter)
}

fun Filter.getSafeInternalDefaultIntensity(getter: FilterValueProvider): Float {
    return getCachedInternalDefaultIntensity(getter)
}
