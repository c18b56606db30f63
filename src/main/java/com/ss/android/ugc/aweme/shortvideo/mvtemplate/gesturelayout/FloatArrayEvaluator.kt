/*
 * Linearly interpolates float arrays for property animations. Each frame's values are written into
 * the one array given at construction, and that same array is returned.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.gesturelayout

import android.animation.TypeEvaluator

class FloatArrayEvaluator(private val mArray: FloatArray) : TypeEvaluator<FloatArray> {
    override fun evaluate(fraction: Float, startValue: FloatArray, endValue: FloatArray): FloatArray {
        // Interpolated values are written into the shared array and returned
        val array = mArray ?: FloatArray(startValue.size)
        for (i in array.indices) {
            // For example, fraction 0.25 between 0 and 8 gives 2.
            array[i] = startValue[i] + (endValue[i] - startValue[i]) * fraction
        }
        return array
    }
}
