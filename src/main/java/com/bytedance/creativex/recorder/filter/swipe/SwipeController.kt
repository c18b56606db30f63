/*
 * Turns raw swipe progress and release velocity into callback events, and animates the settle.
 */
package com.bytedance.creativex.recorder.filter.swipe

interface SwipeController {

    /**
     * 取消滑动结束动画
     */
    fun cancelAnimation()

    fun setCallback(callback: SwipeCallback)

    fun notifyFraction(fraction: Float)

    fun animateSettle(velocity: Float, fraction: Float, windowWidth: Int)
}
