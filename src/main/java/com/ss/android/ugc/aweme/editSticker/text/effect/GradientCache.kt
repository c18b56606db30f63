package com.ss.android.ugc.aweme.editSticker.text.effect

import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.LruCache

/**
 * Reuses LinearGradient shaders keyed by their colours and endpoints, held in a GradientLruCache
 * built with a cacheSize of 50.
 */
class GradientCache {
    private val cacheSize = 50
    private val gradientCache: LruCache<String, LinearGradient> = GradientLruCache(cacheSize, cacheSize)

    private fun getCachedGradient(key: String): LinearGradient? {
        return gradientCache[key]
    }

    private fun putCachedGradient(key: String, linearGradient: LinearGradient) {
        gradientCache.put(key, linearGradient)
    }

    fun createGradient(startColor: Int, endColor: Int, startX: Int, startY: Int, endX: Int, endY: Int): LinearGradient {
        // All six ints joined by dashes, e.g. "1-2-0-0-100-0", so only an identical request hits.
        val key = "$startColor-$endColor-$startX-$startY-$endX-$endY"
        var gradient = getCachedGradient(key)
        if (gradient == null) {
            gradient = LinearGradient(startX.toFloat(), startY.toFloat(), endX.toFloat(), endY.toFloat(),
                    startColor, endColor, Shader.TileMode.REPEAT)
        }
        // Runs on hits too, storing the same instance again under its key.
        putCachedGradient(key, gradient)
        return gradient
    }
}
