/*
 * Compares floats with an absolute tolerance of 0.01, so 0.505 and 0.5 match while 0.52 and 0.5 do
 * not.
 */
package com.ss.android.ugc.aweme.shortvideo.util2

object FloatUtils {

    @kotlin.jvm.JvmStatic
    fun isNearlyEqual(a: Float, b: Float): Boolean {
        return isNearlyEqualWithTolerance(a, b)
    }

    private fun isNearlyEqualWithTolerance(a: Float, b: Float, tolerance: Float = 0.01F): Boolean {
        return Math.abs(a - b) <= tolerance
    }

}
