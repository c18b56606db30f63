package com.ss.android.ugc.aweme.shortvideo.util2

import kotlin.math.abs

/** Compares floats that come out of arithmetic (speeds, ratios), where == is too strict. */
object FloatCompareUtils {
    private const val EPSILON = 1e-6f

    @JvmStatic
    fun isEqual(a: Float, b: Float): Boolean = abs(a - b) < EPSILON
}
