package com.ss.android.ugc.aweme.editSticker.text.effect

import android.graphics.LinearGradient
import android.util.LruCache

/**
 * Keeps at most [capacity] gradients within [maxSize]: each entry weighs maxSize / capacity.
 */
class GradientLruCache(maxSize: Int, private val capacity: Int) : LruCache<String, LinearGradient>(maxSize) {
    override fun sizeOf(key: String, value: LinearGradient): Int = maxOf(1, maxSize() / capacity)
}
