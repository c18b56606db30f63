/*
 * Contract for a named hook with three calculations, for size, offset and a pair range, each
 * answering with an InterceptResult that carries a value and its type.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit.intercept

interface EditInterceptor {
    fun computeSize(newRatio: Float, frameW: Int, frameH: Int, oldRatio: Float, oldScale: Float): InterceptResult<Float>
    fun computeOffset(newOffset: Float, frameW: Int, frameH: Int, scale: Float, rotationDegree: Float): InterceptResult<Float>
    fun computeRange(ratio: Float, updateEnd: Boolean, minRatio: Float, maxRatio: Float): InterceptResult<Pair<Float, Float>>

    val name : String
}
